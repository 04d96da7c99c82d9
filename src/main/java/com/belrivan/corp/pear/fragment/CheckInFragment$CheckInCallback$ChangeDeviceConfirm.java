/*
 * Positive-button handler for the change-device prompt. It resends the check-in with the
 * fragment's stored address and coordinates, keeps the call in recheckInCall, and routes the reply
 * back through the same checkInCallback.
 */
package com.belrivan.corp.pear.fragment;

import android.content.DialogInterface;

import com.belrivan.corp.pear.bean.request.CheckInRequestBean;
import com.belrivan.corp.pear.bean.DeviceInfoBean;

class CheckInFragment$CheckInCallback$ChangeDeviceConfirm implements DialogInterface.OnClickListener {
    final CheckInFragment$CheckInCallback callback;

    CheckInFragment$CheckInCallback$ChangeDeviceConfirm(CheckInFragment$CheckInCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag arguments are "N" then "Y", the reverse of the bind-device confirm. Longitude
        // and latitude go as strings built by concatenation.
        this.callback.fragment.recheckInCall = this.callback.fragment.checkInService.doCheckIn(this.callback.fragment.token, new CheckInRequestBean(this.callback.fragment.getContext(), this.callback.fragment.address, null, "N", "Y", this.callback.fragment.longitude + "", this.callback.fragment.latitude + "", new DeviceInfoBean(this.callback.fragment.getContext())));
        this.callback.fragment.recheckInCall.enqueue(this.callback.fragment.checkInCallback);
    }
}
