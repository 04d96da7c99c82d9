/*
 * Wires an AttendanceStatementFragment to its inflated layout. bind looks up four views by id,
 * casts them into the fragment's fields and attaches click listeners to the ib_back and ib_refresh
 * views. unbind clears those fields again. Each lookup is required, so a layout missing any of
 * these ids fails at bind time rather than later with a null field.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belrivan.corp.pear.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class AttendanceStatementFragment$$ViewBinder<T extends AttendanceStatementFragment> implements ViewBinder<T> {

    public void bind(final Finder finder, T target, Object source) {
        // The quoted description is used in the error message when the view is absent or is of the
        // wrong type.
        target.mProgressBar = (ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.pb, "field \'mProgressBar\'"), R.id.pb, "field \'mProgressBar\'");
        target.mWebView = (BridgeWebView)finder.castView((View)finder.findRequiredView(source, R.id.web_view, "field \'mWebView\'"), R.id.web_view, "field \'mWebView\'");
        target.mTvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field \'mTvTitle\'"), R.id.tv_title, "field \'mTvTitle\'");
        target.mTvState = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_state, "field \'mTvState\'"), R.id.tv_state, "field \'mTvState\'");
        View view;
        view = (View)finder.findRequiredView(source, R.id.ib_back, "method \'onClick\'");
        view.setOnClickListener(new AttendanceStatementFragment$$ViewBinder$1(this, target));

        view = (View)finder.findRequiredView(source, R.id.ib_refresh, "method \'onClick\'");
        view.setOnClickListener(new AttendanceStatementFragment$$ViewBinder$2(this, target));

    }

    /**
     * Only the four view fields are nulled; the click listeners are left on the views themselves.
     */
    public void unbind(T target) {
        target.mProgressBar = null;
        target.mWebView = null;
        target.mTvTitle = null;
        target.mTvState = null;
    }
}
