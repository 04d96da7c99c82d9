package com.belrivan.corp.pear;

import android.view.View;

import butterknife.ButterKnife;

public class RulesActivity$$ViewBinder<T extends RulesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mTvState = finder.castView(finder.findRequiredView(source, 2131689929, "field \'mTvState\'"), 2131689929, "field \'mTvState\'");
        target.mFragmentContainer = finder.castView(finder.findRequiredView(source, 2131689935, "field \'mFragmentContainer\'"), 2131689935, "field \'mFragmentContainer\'");
        target.mLoadingPage = finder.castView(finder.findRequiredView(source, 2131689936, "field \'mLoadingPage\'"), 2131689936, "field \'mLoadingPage\'");
        View failedView = finder.findRequiredView(source, 2131689937, "field \'mFailedPage\' and method \'onClick\'");
        target.mFailedPage = finder.castView(failedView, 2131689937, "field \'mFailedPage\'");
        failedView.setOnClickListener(new RulesActivity$$ViewBinder$1(this, target));
        target.mTextFailed = finder.castView(finder.findRequiredView(source, 2131689938, "field \'mTextFailed\'"), 2131689938, "field \'mTextFailed\'");
        ((View) finder.findRequiredView(source, 2131689930, "method \'onClick\'")).setOnClickListener(new RulesActivity$$ViewBinder$2(this, target));
        ((View) finder.findRequiredView(source, 2131689934, "method \'onClick\'")).setOnClickListener(new RulesActivity$$ViewBinder$3(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTvState = null;
        target.mFragmentContainer = null;
        target.mLoadingPage = null;
        target.mFailedPage = null;
        target.mTextFailed = null;
    }
}
