/*
 * Binds LoginAndRegisterFragmentSecond to its inflated layout. bind looks up the company input,
 * the complete row and the join text and stores them in the fragment's fields. It also attaches
 * one debounced forwarder to each of four clickable views, and every forwarder calls the same
 * onClick, which switches on the view id. unbind clears the three fields.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belrivan.corp.pear.R;

public class LoginAndRegisterFragmentSecond$$ViewBinder<T extends LoginAndRegisterFragmentSecond> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view has another type; the description string names the field in that error.
        target.mEtCompany = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_company, "field 'mEtCompany'"), R.id.et_company, "field 'mEtCompany'");
        View view = (View) finder.findRequiredView(source, R.id.ll_complete_create_corp, "field 'mLinearComplete' and method 'onClick'");
        target.mLinearComplete = (LinearLayout) finder.castView(view, R.id.ll_complete_create_corp, "field 'mLinearComplete'");
        // The same looked-up view serves both as the field and as the click target, so each id is
        // found only once.
        view.setOnClickListener(new LoginAndRegisterFragmentSecond$$ViewBinder$1(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_join_corp, "field 'mTvJoinCorp' and method 'onClick'");
        target.mTvJoinCorp = (TextView) finder.castView(view, R.id.tv_join_corp, "field 'mTvJoinCorp'");
        view.setOnClickListener(new LoginAndRegisterFragmentSecond$$ViewBinder$2(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_back_step_first, "method 'onClick'")).setOnClickListener(new LoginAndRegisterFragmentSecond$$ViewBinder$3(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_complete_create_corp, "method 'onClick'")).setOnClickListener(new LoginAndRegisterFragmentSecond$$ViewBinder$4(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views and still reference
        // the fragment.
        target.mEtCompany = null;
        target.mLinearComplete = null;
        target.mTvJoinCorp = null;
    }
}
