/*
 * Fills the three @Bind view fields of a contact holder from its item view and hooks the row's
 * root view to onClick. findRequiredView throws if an id is absent, and the quoted text names the
 * field or method in the error. castView checks the view's type before assignment. unbind nulls
 * the three view fields so they stop pointing at old views; it does not remove the click listener.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.widget.UserHeadImageView;

public class EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder$$ViewBinder<T extends EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The root view is looked up only to attach the listener, so no field keeps it.
        target.mHeadView = ((UserHeadImageView) finder.castView((View) finder.findRequiredView(source, R.id.headView, "field 'mHeadView'"), R.id.headView, "field 'mHeadView'"));
        target.mContainerPosition = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_position, "field 'mContainerPosition'"), R.id.container_position, "field 'mContainerPosition'"));
        target.mtvUserName = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_userName, "field 'mtvUserName'"), R.id.tv_userName, "field 'mtvUserName'"));
        ((View) finder.findRequiredView(source, R.id.contact_root, "method 'onClick'")).setOnClickListener(new EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mHeadView = null;
        target.mContainerPosition = null;
        target.mtvUserName = null;
    }
}
