package com.belrivan.corp.pear.bean.dataProvider;

import android.support.v7.widget.RecyclerView;

import com.belrivan.corp.pear.adapter.CheckInRecordsRecyclerViewAdapter;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;

/**
 * The header cards stand at positions 1..n of the data provider, between the header (0) and the records.
 * Card kinds: 0 count, 1 rule, 2 weekday, 3 date, 4 tomorrow, 5 status.
 */
public class HeaderCardDataProvider {
    private static final long FIRST_CARD_ID = Integer.MAX_VALUE - 16L;

    SignFragmentDataProvider dataProvider;
    CheckInRecordsRecyclerViewAdapter adapter;
    GeneralItemAnimator itemAnimator;

    public HeaderCardDataProvider(SignFragmentDataProvider dataProvider,
                                  CheckInRecordsRecyclerViewAdapter adapter, GeneralItemAnimator itemAnimator) {
        this.dataProvider = dataProvider;
        this.adapter = adapter;
        this.itemAnimator = itemAnimator;
    }

    public long getItemId(int kind) {
        return FIRST_CARD_ID + kind;
    }

    public int getCardCount() {
        int count = 0;
        while (count + 1 < dataProvider.size()
                && dataProvider.getItem(count + 1) instanceof SignFragmentHeaderCardData) {
            count++;
        }
        return count;
    }

    /** Position of the first record (after the header and its cards). */
    public int getItemCount() {
        return 1 + getCardCount();
    }

    public int findPositionById(long id) {
        for (int i = 1; i <= getCardCount(); i++) {
            if (dataProvider.getItem(i).getItemId() == id) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public void setSelected(int position, boolean selected) {
        dataProvider.getItem(position).setSelected(selected);
        adapter.notifyItemChanged(position);
    }

    public void insertItem(int position, SignFragmentHeaderCardData card) {
        dataProvider.insertItem(position, card);
        adapter.notifyItemInserted(position);
    }

    /** The caller removes the card from the data provider and the adapter; the count follows the provider. */
    public void removeItem(int position) {
    }

    public void clear() {
        while (getCardCount() > 0) {
            dataProvider.removeItem(1);
        }
    }
}
