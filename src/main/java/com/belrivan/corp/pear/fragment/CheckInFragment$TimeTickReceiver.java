/*
 * Refreshes the header card's update time when a broadcast arrives, but only at an exact half-hour
 * mark.
 */
package com.belrivan.corp.pear.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CheckInFragment$TimeTickReceiver extends BroadcastReceiver {
    final CheckInFragment fragment;

    CheckInFragment$TimeTickReceiver(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.fragment.calendar.setTimeInMillis(System.currentTimeMillis());
        // Fields 12 and 13 are MINUTE and SECOND. The header is refreshed only on :00 or :30 with
        // zero seconds: 10:30:00 passes, 10:30:01 does not.
        if (this.fragment.calendar.get(12) % 30 == 0 && this.fragment.calendar.get(13) == 0) {
            this.fragment.headerData.setUpdateTime(System.currentTimeMillis());
            this.fragment.recordsAdapter.notifyItemChanged(0);
        }
    }
}
