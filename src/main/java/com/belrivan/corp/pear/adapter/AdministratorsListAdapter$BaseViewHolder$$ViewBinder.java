package com.belrivan.corp.pear.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class AdministratorsListAdapter$BaseViewHolder$$ViewBinder<T extends AdministratorsListAdapter$BaseViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131755507, "field 'mUserHeadImageView'");
        target.mUserHeadImageView = finder.castView(view, 2131755507, "field 'mUserHeadImageView'");
        view = finder.findRequiredView(source, 2131755508, "field 'checkBox' and method 'OnClick'");
        target.checkBox = finder.castView(view, 2131755508, "field 'checkBox'");
        view.setOnClickListener(new AdministratorsListAdapter$BaseViewHolder$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mUserHeadImageView = null;
        target.checkBox = null;
    }
}
