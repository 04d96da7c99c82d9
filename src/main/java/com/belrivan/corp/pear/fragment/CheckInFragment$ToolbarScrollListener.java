/*
 * Tracks the records list's vertical scroll and keeps the fragment's toolbar hidden until the
 * content has scrolled past topOffset.
 */
package com.belrivan.corp.pear.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;

class CheckInFragment$ToolbarScrollListener extends OnScrollListener {
    final CheckInFragment fragment;

    CheckInFragment$ToolbarScrollListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // scrollOffset adds each event's dy, which is negative when scrolling up. It is updated
        // even when toolbar is null, so it keeps tracking the list position.
        this.fragment.scrollOffset = this.fragment.scrollOffset + dy;
        if (this.fragment.toolbar == null) {
            return;
        }
        // Below topOffset the toolbar is GONE (8); at or past it, VISIBLE (0). With topOffset 200,
        // an offset of 199 hides it and 200 shows it.
        if (this.fragment.scrollOffset < this.fragment.topOffset) {
            this.fragment.toolbar.setVisibility(8);
        } else {
            this.fragment.toolbar.setVisibility(0);
        }
    }
}
