/*
 * Binds a Wi-Fi list view holder. The single view with id cb is stored as the checkbox mCb and
 * also gets a debouncing click listener that calls the holder's OnClick. unbind clears mCb.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivan.corp.pear.R;

public class WifiesDialogAdapter$WifiViewHolder$$ViewBinder<T extends WifiesDialogAdapter.WifiViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One lookup serves both the field and the click method, so the error text names both.
        View view = finder.findRequiredView(source, R.id.cb, "field 'mCb' and method 'OnClick'");
        target.mCb = finder.castView(view, R.id.cb, "field 'mCb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mCb = null;
    }
}
