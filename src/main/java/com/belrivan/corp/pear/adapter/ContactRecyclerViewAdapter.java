/*
 * Feeds a RecyclerView of contacts that can be narrowed by a search. setBeans stores the full list
 * and rebuilds filteredBeans with no constraint, so every contact shows. search rebuilds
 * filteredBeans with only the contacts whose phone, nickname or first name contains the text.
 * Rows, the item count and the holders' clicks all index filteredBeans, so positions always refer
 * to the filtered list. Each filter run ends in notifyDataSetChanged, which rebinds every row and
 * so also moves the hidden divider to the new last row.
 */
package com.belrivan.corp.pear.adapter;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.StuffInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ContactRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * The full, unfiltered list. It is the caller's own list, not a copy, and it becomes null
     * after setBeans(null).
     */
    private List<StuffInfoBean> allBeans = new ArrayList<StuffInfoBean>();
    /**
     * Package-visible so that the holder's click handler can read the contact at its position.
     */
    List<StuffInfoBean> filteredBeans = new ArrayList<StuffInfoBean>();
    final Fragment fragment;

    public ContactRecyclerViewAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return filteredBeans == null ? 0 : filteredBeans.size();
    }

    public ContactRecyclerViewAdapter$BaseViewHolder createStuffViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact_fragment, parent, false);
        return new ContactRecyclerViewAdapter$StuffViewHolder(this, v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStuffViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindStuffViewHolder((ContactRecyclerViewAdapter$BaseViewHolder) holder, position);
    }

    public void bindStuffViewHolder(ContactRecyclerViewAdapter$BaseViewHolder holder, final int position) {
        // 14 is the binding variable id of the item's bean
        DataBindingUtil.bind(holder.itemView).setVariable(14, filteredBeans.get(position));
        // Only the last filtered row hides its divider; with 5 rows, only position 4 passes true.
        if (holder instanceof ContactRecyclerViewAdapter$StuffViewHolder) {
            ((ContactRecyclerViewAdapter$StuffViewHolder) holder).setHeadImage(filteredBeans.get(position).getHeadImgUrl());
            ((ContactRecyclerViewAdapter$StuffViewHolder) holder).setUserName(filteredBeans.get(position).getFirstName());
            ((ContactRecyclerViewAdapter$StuffViewHolder) holder).refreshHeadImage();
            ((ContactRecyclerViewAdapter$StuffViewHolder) holder).setPositions(filteredBeans.get(position).getPositionList());
            ((ContactRecyclerViewAdapter$StuffViewHolder) holder).setBottomLineHidden(position == getItemCount() - 1);
        }
    }


    private boolean matches(StuffInfoBean bean, String constraint) {
        if (bean != null && constraint != null) {

            // Lowercased once for the name checks. The phone is matched as stored, while names are
            // lowercased too, so "Li" matches the nickname "Lily" as "li" in "lily".
            constraint = constraint.toLowerCase();

            return (bean.getTel() != null && bean.getTel().contains(constraint))
                    || (bean.getNickname() != null && bean.getNickname().toLowerCase().contains(constraint))
                    || (bean.getFirstName() != null && bean.getFirstName().toLowerCase().contains(constraint));
        }
        return false;
    }

    private void filter(String constraint) {
        filteredBeans.clear();
        // With allBeans null, the filtered list stays empty and the count is zero.
        if (allBeans != null) {
            for (final StuffInfoBean bean : allBeans) {
                // A null or empty constraint keeps every contact.
                if (TextUtils.isEmpty(constraint)) {
                    filteredBeans.add(bean);
                } else if (matches(bean, constraint)) {
                    filteredBeans.add(bean);
                }
            }
        }
        notifyDataSetChanged();

    }

    public void search(String search) {
        filter(search);
    }

    public void setBeans(List<StuffInfoBean> beans) {
        allBeans = beans;
        // A null constraint resets the filter, so any earlier search text is dropped.
        search(null);
    }
}
