/*
 * Holder for a selectable staff row. It finds its name, phone, check mark, avatar and container
 * views once, and it carries a selected flag that the adapter resets on every bind and the click
 * listener flips.
 */
package com.belrivan.corp.pear.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivan.corp.pear.R;

public class StaffsRecyclerViewAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    /**
     * Starts false; bindStaffHolder recomputes it from the adapter's selected ids.
     */
    boolean selected;
    TextView nameText;
    TextView subtitleText;
    TextView checkMark;
    ImageView avatarView;
    LinearLayout container;

    final StaffsRecyclerViewAdapter adapter;

    public StaffsRecyclerViewAdapter$MyViewHolder(StaffsRecyclerViewAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        selected = false;
        nameText = (TextView) itemView.findViewById(R.id.staffName);
        subtitleText = (TextView) itemView.findViewById(R.id.staffPhone);
        checkMark = (TextView) itemView.findViewById(R.id.check_mark);
        avatarView = (ImageView) itemView.findViewById(R.id.head_image);
        container = (LinearLayout) itemView.findViewById(R.id.staff_item_container);
    }
}
