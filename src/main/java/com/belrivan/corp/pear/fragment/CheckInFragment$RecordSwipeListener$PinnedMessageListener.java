/*
 * Receives the results of the pinned-message dialog that was opened from a swiped record and
 * applies them to that record in the list. Records are found by adapter id, not by the dialog's
 * position argument, so the row that carries that id is the one updated. A pin change also clears
 * isCheckingIn, which the swipe handler set when it opened the dialog.
 */
package com.belrivan.corp.pear.fragment;

import android.util.Log;

import com.belrivan.corp.pear.bean.response.TodayRecordResponseBean.Page.Data;

class CheckInFragment$RecordSwipeListener$PinnedMessageListener implements PinnedMessageFragment.EventListener {
    final CheckInFragment$RecordSwipeListener callback;

    CheckInFragment$RecordSwipeListener$PinnedMessageListener(CheckInFragment$RecordSwipeListener callback) {
        this.callback = callback;
    }

    @Override
    public void onPinStateChanged(long itemId, int itemPosition, boolean pinned) {
        Log.d(CheckInFragment.TAG, itemPosition + "pos" + this.callback.fragment.headerCardProvider.getCardCount() + "count");
        this.callback.fragment.itemAnimator.setSupportsChangeAnimations(false);
        Log.d(CheckInFragment.TAG, pinned + "????");
        // The position is looked up from the id twice: once to set the selected flag and once to
        // redraw the row. Change animations are turned off first.
        this.callback.fragment.dataProvider.getItem(this.callback.fragment.recordsAdapter.getPositionById(itemId)).setSelected(pinned);
        this.callback.fragment.recordsAdapter.notifyItemChanged(this.callback.fragment.recordsAdapter.getPositionById(itemId));
        this.callback.fragment.isCheckingIn = false;
    }

    @Override
    public void onMessageUpdate(long itemId, int itemPosition, String note, long duration) {
        // The note and duration edited in the dialog are written into the record and the row is
        // redrawn. isCheckingIn is left as it is here.
        Data data = (Data) this.callback.fragment.dataProvider.getItem(this.callback.fragment.recordsAdapter.getPositionById(itemId));
        data.setNote(note);
        data.setDuration(duration);
        this.callback.fragment.recordsAdapter.notifyItemChanged(this.callback.fragment.recordsAdapter.getPositionById(itemId));
    }
}
