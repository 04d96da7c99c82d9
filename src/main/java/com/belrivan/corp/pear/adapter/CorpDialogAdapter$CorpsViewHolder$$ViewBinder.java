/*
 * Connects CorpsViewHolder to its layout: it finds the corporation name TextView by id, stores it
 * in tvCorpName and attaches the debounced click listener. unbind drops the reference.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class CorpDialogAdapter$CorpsViewHolder$$ViewBinder<T extends CorpDialogAdapter$CorpsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If tv_corp_name is missing from the layout, this fails with the quoted description.
        view = finder.findRequiredView(source, com.belrivan.corp.pear.R.id.tv_corp_name, "field 'tvCorpName' and method 'OnClick'");
        target.tvCorpName = finder.castView(view, com.belrivan.corp.pear.R.id.tv_corp_name, "field 'tvCorpName'");
        view.setOnClickListener(new CorpDialogAdapter$CorpsViewHolder$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder no longer refers to the TextView.
        target.tvCorpName = null;
    }
}
