/*
 * Connects an administrator row holder to its layout: bind looks up the head image and check box
 * by id, casts them into the holder's fields and attaches the debounced click listener to the
 * check box. unbind clears both field references.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.R;
import android.view.View;

import butterknife.ButterKnife;

public class AdministratorsListAdapter$BaseViewHolder$$ViewBinder<T extends AdministratorsListAdapter$BaseViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so these strings only appear in error messages.
        view = finder.findRequiredView(source, R.id.user_head_image_view, "field 'mUserHeadImageView'");
        target.mUserHeadImageView = finder.castView(view, R.id.user_head_image_view, "field 'mUserHeadImageView'");
        view = finder.findRequiredView(source, R.id.check_box, "field 'checkBox' and method 'OnClick'");
        target.checkBox = finder.castView(view, R.id.check_box, "field 'checkBox'");
        // The listener gets this binder and the holder, and a click ends up in the holder's
        // OnClick.
        view.setOnClickListener(new AdministratorsListAdapter$BaseViewHolder$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder keeps no references to the row's views.
        target.mUserHeadImageView = null;
        target.checkBox = null;
    }
}
