/*
 * Binds the icon and name TextViews of a MenuCorporationInfoItemView from its inflated layout, and
 * nulls them on unbind.
 */
package com.belrivan.corp.pear.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.belrivan.corp.pear.R;

public class MenuCorporationInfoItemView$$ViewBinder<T extends MenuCorporationInfoItemView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // Both ids are required; a layout lacking either makes findRequiredView throw instead of
        // leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.corporationIcon, "field 'mIcontext'");
        target.mIcontext = finder.castView(view, R.id.corporationIcon, "field 'mIcontext'");
        view = (View) finder.findRequiredView(source, R.id.corporationName, "field 'mName'");
        target.mName = finder.castView(view, R.id.corporationName, "field 'mName'");
    }

    @Override
    public void unbind(T target) {
        target.mIcontext = null;
        target.mName = null;
    }
}
