/*
 * Binds RulesActivity's views and click handlers with ButterKnife. bind looks up each required
 * view in source, casts it into the matching activity field, and attaches three debouncing
 * listeners that all route to the activity's onClick. The string passed with each lookup names the
 * field or method that needs the view, for ButterKnife's error when that view is missing. unbind
 * clears the five view fields but leaves the listeners on the views.
 */
package com.belrivan.corp.pear;

import android.view.View;

import butterknife.ButterKnife;

public class RulesActivity$$ViewBinder<T extends RulesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mTvState = finder.castView(finder.findRequiredView(source, R.id.tv_rules_state, "field \'mTvState\'"), R.id.tv_rules_state, "field \'mTvState\'");
        target.mFragmentContainer = finder.castView(finder.findRequiredView(source, R.id.fragment_container_rules_activity, "field \'mFragmentContainer\'"), R.id.fragment_container_rules_activity, "field \'mFragmentContainer\'");
        target.mLoadingPage = finder.castView(finder.findRequiredView(source, R.id.loading_page_rules_activity, "field \'mLoadingPage\'"), R.id.loading_page_rules_activity, "field \'mLoadingPage\'");
        // This view backs both the mFailedPage field and a click handler, so it is looked up once
        // and used for both.
        View failedView = finder.findRequiredView(source, R.id.failed_page_rules_activity, "field \'mFailedPage\' and method \'onClick\'");
        target.mFailedPage = finder.castView(failedView, R.id.failed_page_rules_activity, "field \'mFailedPage\'");
        failedView.setOnClickListener(new RulesActivity$$ViewBinder$1(this, target));
        target.mTextFailed = finder.castView(finder.findRequiredView(source, R.id.text_failed_page, "field \'mTextFailed\'"), R.id.text_failed_page, "field \'mTextFailed\'");
        ((View) finder.findRequiredView(source, R.id.tv_rules_back, "method \'onClick\'")).setOnClickListener(new RulesActivity$$ViewBinder$2(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_rules_done, "method \'onClick\'")).setOnClickListener(new RulesActivity$$ViewBinder$3(this, target));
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
