/*
 * Binds the image and text views of a MenuOptionItem from its inflated layout and clears them on
 * unbind.
 */
package com.belrivan.corp.pear.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belrivan.corp.pear.R;

public class MenuOptionItem$$ViewBinder<T extends MenuOptionItem> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // The R.id.image and R.id.text ids must both be in the layout, or findRequiredView throws.
        view = (View) finder.findRequiredView(source, R.id.image, "field 'mImage'");
        target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
        view = (View) finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.mText = finder.castView(view, R.id.text, "field 'mText'");
    }

    @Override
    public void unbind(T target) {
        target.mImage = null;
        target.mText = null;
    }
}
