/*
 * Opens the pinned-message dialog when a record row is swiped. It reads the record's note,
 * location and duration, and packs them into a bean with the row's adapter id and position. It
 * then shows the dialog, sets isCheckingIn, and attaches a listener that writes the dialog's
 * results back into the record.
 */
package com.belrivan.corp.pear.fragment;

import android.util.Log;

import com.belrivan.corp.pear.adapter.CheckInRecordsRecyclerViewAdapter.EventListener;
import com.belrivan.corp.pear.bean.PinnedMessageFragmentBean;
import com.belrivan.corp.pear.bean.response.TodayRecordResponseBean.Page.Data;

import java.util.ArrayList;
import java.util.List;

class CheckInFragment$RecordSwipeListener implements EventListener {
    final CheckInFragment fragment;

    CheckInFragment$RecordSwipeListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSwiped(int position) {
        Log.e(CheckInFragment.TAG, position + "pos pinned");
        // The cast requires the swiped row to hold a record Data item, not a header or blank
        // entry.
        Data data = (Data) this.fragment.dataProvider.getItem(position);
        String note = data.getNote();
        String location = data.getLocation();
        long duration = data.getDuration();
        List<String> imageList = new ArrayList<>();
        imageList.add("www.image1.example");
        imageList.add("www.image2.example");
        // The adapter id passed here is what the dialog's listener later uses to find the row
        // again. checkInId is copied onto the bean after it is built.
        PinnedMessageFragmentBean bean = new PinnedMessageFragmentBean(this.fragment.recordsAdapter.getItemId(position), position, location, note, null, null, imageList, duration);
        bean.checkInId = data.getCheckInId();
        PinnedMessageFragment pinnedMessageFragment = PinnedMessageFragment.newInstance(bean);
        pinnedMessageFragment.show(this.fragment.getActivity().getSupportFragmentManager(), "pinned_message_fragment");
        // isCheckingIn stays true until the dialog reports a pin change through
        // PinnedMessageListener.
        this.fragment.isCheckingIn = true;
        pinnedMessageFragment.setEventListener(new CheckInFragment$RecordSwipeListener$PinnedMessageListener(this));
    }
}
