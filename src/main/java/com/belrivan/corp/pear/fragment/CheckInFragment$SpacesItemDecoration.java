/*
 * Item decoration that adds a fixed gap of space pixels below each row of the records list. The
 * fragment reference is stored but is not used when offsets are computed.
 */
package com.belrivan.corp.pear.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ItemDecoration;
import android.support.v7.widget.RecyclerView.State;
import android.view.View;

public class CheckInFragment$SpacesItemDecoration extends ItemDecoration {
    private int space;
    final CheckInFragment fragment;

    public CheckInFragment$SpacesItemDecoration(CheckInFragment checkInFragment, int space) {
        this.fragment = checkInFragment;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        // Only the bottom edge is set, so the gap falls between rows and after the last row, never
        // above the first row.
        outRect.bottom = this.space;
    }
}
