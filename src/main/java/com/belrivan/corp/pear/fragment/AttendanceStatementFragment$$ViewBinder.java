package com.belrivan.corp.pear.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class AttendanceStatementFragment$$ViewBinder<T extends AttendanceStatementFragment> implements ViewBinder<T> {

    public void bind(final Finder finder, T target, Object source) {
        target.mProgressBar = (ProgressBar)finder.castView((View)finder.findRequiredView(source, 2131755395, "field \'mProgressBar\'"), 2131755395, "field \'mProgressBar\'");
        target.mWebView = (BridgeWebView)finder.castView((View)finder.findRequiredView(source, 2131755396, "field \'mWebView\'"), 2131755396, "field \'mWebView\'");
        target.mTvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131755392, "field \'mTvTitle\'"), 2131755392, "field \'mTvTitle\'");
        target.mTvState = (TextView)finder.castView((View)finder.findRequiredView(source, 2131755390, "field \'mTvState\'"), 2131755390, "field \'mTvState\'");
        View view;
        view = (View)finder.findRequiredView(source, 2131755391, "method \'onClick\'");
        view.setOnClickListener(new AttendanceStatementFragment$$ViewBinder$1(this, target));

        view = (View)finder.findRequiredView(source, 2131755393, "method \'onClick\'");
        view.setOnClickListener(new AttendanceStatementFragment$$ViewBinder$2(this, target));

    }

    public void unbind(T target) {
        target.mProgressBar = null;
        target.mWebView = null;
        target.mTvTitle = null;
        target.mTvState = null;
    }
}
