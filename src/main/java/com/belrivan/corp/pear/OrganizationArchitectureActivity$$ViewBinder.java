/*
 * Connects OrganizationArchitectureActivity's mFlContainer field to the fl_container view when the
 * activity is bound, and sets it back to null on unbind.
 */
package com.belrivan.corp.pear;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public class OrganizationArchitectureActivity$$ViewBinder<T extends OrganizationArchitectureActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T organizationarchitectureactivity, Object obj)
    {
        // findRequiredView throws if fl_container is missing from the layout, and the message
        // names the field.
        organizationarchitectureactivity.mFlContainer = (FrameLayout)finder.castView((View)finder.findRequiredView(obj, R.id.fl_container, "field 'mFlContainer'"), R.id.fl_container, "field 'mFlContainer'");
    }

    @Override
    public void unbind(T t)
    {
        t.mFlContainer = null;
    }
}
