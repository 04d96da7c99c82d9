/*
 * ButterKnife binder that fills AddStuffShiftFragment's recycler field from the inflated view and
 * routes the confirm button's clicks to its onClick.
 */
package com.belrivan.corp.pear.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivan.corp.pear.R;

public class AddStuffShiftFragment$$ViewBinder<T extends com.belrivan.corp.pear.fragment.AddStuffShiftFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is missing from the view.
        view = finder.findRequiredView(source, R.id.m_rv_shift_modify, "field 'mRvShiftModify'");
        target.mRvShiftModify = finder.castView(view, R.id.m_rv_shift_modify, "field 'mRvShiftModify'");
        view = finder.findRequiredView(source, R.id.m_bt_confirm_modify, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap triggers one onClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listener stays on the button view.
        target.mRvShiftModify = null;
    }
}
