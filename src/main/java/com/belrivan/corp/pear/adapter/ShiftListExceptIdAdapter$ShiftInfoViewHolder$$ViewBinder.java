/*
 * Binds a shift item view holder. It stores the image view in mIvShiftInfo and routes clicks on
 * the item's container to the holder's onClick through a debouncing listener. unbind clears the
 * field so the holder no longer holds the view.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivan.corp.pear.R;

public class ShiftListExceptIdAdapter$ShiftInfoViewHolder$$ViewBinder<T extends ShiftListExceptIdAdapter.ShiftInfoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description if the id is missing from the item
        // layout.
        target.mIvShiftInfo = finder.castView(finder.findRequiredView(source, R.id.iv_shift_info, "field 'mIvShiftInfo'"), R.id.iv_shift_info, "field 'mIvShiftInfo'");
        ((View) finder.findRequiredView(source, R.id.shift_item_rl, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIvShiftInfo = null;
    }
}
