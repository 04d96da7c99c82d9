/*
 * Row holder for the administrator list. The constructor binds the views with ButterKnife and
 * scales the row with AutoUtils. A check-box click adds or removes the row's parsed user id in the
 * adapter's shared selectedUserIds list, then tells the adapter's fragment whether that list is
 * empty. It reads the adapter's package-private personalInfoList, selectedUserIds and fragment
 * directly, so they must be set before any click.
 */
package com.belrivan.corp.pear.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.widget.UserHeadImageView;
import com.zhy.autolayout.utils.AutoUtils;

class AdministratorsListAdapter$BaseViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.check_box)
    CheckBox checkBox;
    @Bind(R.id.user_head_image_view)
    UserHeadImageView mUserHeadImageView;

    final AdministratorsListAdapter adapter;

    public AdministratorsListAdapter$BaseViewHolder(AdministratorsListAdapter administratorsListAdapter, View itemView) {
        super(itemView);
        this.adapter = administratorsListAdapter;
        // The views must be bound here, before any click, because OnClick reads checkBox.
        ButterKnife.bind(this, itemView);
        AutoUtils.autoSize(itemView);
    }

    @OnClick(R.id.check_box)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.check_box:
                // A CheckBox toggles its state before its click listener runs, so isChecked is the
                // new state: true means the row was just selected.
                boolean isChecked = checkBox.isChecked();
                if (isChecked) {
                    // -111 marks a user id that did not parse, for example "42" becomes 42 and is
                    // added, while "abc" leaves -111 and nothing is added.
                    int userId = -111;

                    try {
                        // The row is found by its current adapter position, and the bean's string
                        // user id is parsed; only NumberFormatException is caught.
                        userId = Integer.parseInt(adapter.personalInfoList.get(getAdapterPosition()).getUserId());
                    } catch (NumberFormatException e) {
                        // 这里暂时不做处理
                    }

                    if (userId != -111) {
                        // The id is appended without a duplicate check.
                        adapter.selectedUserIds.add(userId);
                    }
                } else {
                    // Each selected id is compared with this row's id, and the row id is re-parsed
                    // on every pass; for example, with selected [7, 9] and row id 9, i=0 does not
                    // match and i=1 removes 9.
                    for (int i = 0; i < adapter.selectedUserIds.size(); i++) {
                        int userId = -111;

                        try {
                            userId = Integer.parseInt(adapter.personalInfoList.get(getAdapterPosition()).getUserId());
                        } catch (NumberFormatException e) {
                            // 这里暂时不做处理
                        }

                        if (userId != -111 && userId == adapter.selectedUserIds.get(i)) {
                            adapter.selectedUserIds.remove(i);
                        }
                    }
                }

                // 根据是否还有选中的管理员通知 fragment
                if (adapter.selectedUserIds.size() == 0) {
                    // An empty selection calls onAdminAdded; any remaining selection calls
                    // onAdminRemoved.
                    adapter.fragment.onAdminAdded();
                } else {
                    adapter.fragment.onAdminRemoved();
                }
                break;
        }
    }
}
