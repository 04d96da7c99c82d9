/*
 * Positive-button handler for the bind-device prompt. It resends the check-in with the fragment's
 * last stored address and coordinates, keeps the call in locationCheckInCall, and routes the reply
 * back through the same checkInCallback.
 */
package com.belrivan.corp.pear.fragment;

import android.content.DialogInterface;

import com.belrivan.corp.pear.bean.request.CheckInRequestBean;
import com.belrivan.corp.pear.bean.DeviceInfoBean;

class CheckInFragment$CheckInCallback$BindDeviceConfirm implements DialogInterface.OnClickListener {
    final CheckInFragment$CheckInCallback callback;

    CheckInFragment$CheckInCallback$BindDeviceConfirm(CheckInFragment$CheckInCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The two flag arguments are "Y" then "N", the reverse of the change-device confirm.
        // Coordinates are turned into strings by concatenation, so 121.5 becomes "121.5".
        this.callback.fragment.locationCheckInCall = this.callback.fragment.checkInService.doCheckIn(this.callback.fragment.token, new CheckInRequestBean(this.callback.fragment.getContext(), this.callback.fragment.address, null, "Y", "N", this.callback.fragment.longitude + "", this.callback.fragment.latitude + "", new DeviceInfoBean(this.callback.fragment.getContext())));
        this.callback.fragment.locationCheckInCall.enqueue(this.callback.fragment.checkInCallback);
    }
}
