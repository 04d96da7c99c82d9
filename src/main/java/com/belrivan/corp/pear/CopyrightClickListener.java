package com.belrivan.corp.pear;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes clicks to the activity's onClick. ButterKnife's debouncing base ignores a rapid repeat
 * click.
 */
class CopyrightClickListener extends DebouncingOnClickListener {
    final CopyrightActivity$$ViewBinder viewBinder;
    final CopyrightActivity activity;

    CopyrightClickListener(CopyrightActivity$$ViewBinder copyrightViewBinder, CopyrightActivity copyrightActivity) {
        viewBinder = copyrightViewBinder;
        activity = copyrightActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
