/*
 * Negative-button handler for the change-device prompt. Declining only clears the fragment's
 * checkInPending flag, which the check-in callback set when it showed the dialog, and sends no
 * request.
 */
package com.belrivan.corp.pear.fragment;

import android.content.DialogInterface;

class CheckInFragment$CheckInCallback$ChangeDeviceCancel implements DialogInterface.OnClickListener {
    final CheckInFragment$CheckInCallback callback;

    CheckInFragment$CheckInCallback$ChangeDeviceCancel(CheckInFragment$CheckInCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.fragment.checkInPending = false;
    }
}
