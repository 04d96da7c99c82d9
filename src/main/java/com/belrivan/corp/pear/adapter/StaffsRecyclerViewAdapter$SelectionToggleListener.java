/*
 * Toggles one staff row's selection on click. It updates the avatar background, the check mark and
 * the adapter's shared list of selected ids together, so the row and the list agree.
 */
package com.belrivan.corp.pear.adapter;

import android.text.TextUtils;
import android.view.View;

import com.belrivan.corp.pear.R;

class StaffsRecyclerViewAdapter$SelectionToggleListener implements View.OnClickListener {
    final StaffsRecyclerViewAdapter adapter;
    final StaffsRecyclerViewAdapter$MyViewHolder holder;
    /**
     * The adapter position captured when the row was bound; the listener is replaced on every
     * bind.
     */
    final int position;

    StaffsRecyclerViewAdapter$SelectionToggleListener(StaffsRecyclerViewAdapter adapter,
                               StaffsRecyclerViewAdapter$MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.selected) {
            holder.selected = false;
            //设置背景色
            holder.avatarView.setBackgroundResource(R.drawable.circle_red);
            holder.checkMark.setVisibility(View.GONE);
            String userId = adapter.staffs.get(position).getUserId();
            // Walks backward so that removing an entry does not shift indices still to be visited,
            // and removes every copy of the id.
            for (int j = adapter.selectedIds.size() - 1; j >= 0; j--) {
                if (TextUtils.equals(adapter.selectedIds.get(j), userId)) {
                    adapter.selectedIds.remove(j);
                }
            }

        } else {
            holder.selected = true;
            //设置为cream的背景色
            holder.avatarView.setBackgroundResource(R.drawable.rounded_cream);
            holder.checkMark.setVisibility(View.VISIBLE);
            // Adds to the same list that was passed into the adapter's constructor, so the caller
            // sees the change.
            adapter.selectedIds.add(adapter.staffs.get(position).getUserId());
        }
    }
}
