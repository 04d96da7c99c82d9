package com.belrivan.corp.pear.fragment;

import android.content.DialogInterface;

class CheckInFragmentClosure3ChangeCancel implements DialogInterface.OnClickListener {
    final CheckInFragmentClosure3 callback;

    CheckInFragmentClosure3ChangeCancel(CheckInFragmentClosure3 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.fragment.checkInPending = false;
    }
}
