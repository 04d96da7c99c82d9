/*
 * Binds the operation icon of a staff holder and routes clicks on the row container to its
 * onClick. findRequiredView fails with the quoted name if an id is missing. unbind nulls only the
 * icon field.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belrivan.corp.pear.R;

public class OneShiftStaffsAdapter$StuffsViewHolder$$ViewBinder<T extends OneShiftStaffsAdapter$StuffsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIvOperation = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_operation, "field 'mIvOperation'"), R.id.iv_operation, "field 'mIvOperation'"));
        ((View) finder.findRequiredView(source, R.id.container_staff, "method 'onClick'")).setOnClickListener(new OneShiftStaffsAdapter$StuffsViewHolder$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mIvOperation = null;
    }
}
