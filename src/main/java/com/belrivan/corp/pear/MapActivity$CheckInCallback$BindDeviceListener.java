/*
 * Dialog button handler that sends a check-in request built from the activity's last location fix.
 * It differs from MapActivity.checkIn only in passing "Y" as the fourth request argument.
 */
package com.belrivan.corp.pear;

import android.content.DialogInterface;

import com.belrivan.corp.pear.bean.DeviceInfoBean;
import com.belrivan.corp.pear.bean.request.CheckInRequestBean;

class MapActivity$CheckInCallback$BindDeviceListener implements DialogInterface.OnClickListener {
    final MapActivity$CheckInCallback parent;

    MapActivity$CheckInCallback$BindDeviceListener(MapActivity$CheckInCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The call is stored in forcedCheckInCall so cancelRequests can cancel it, and its result
        // goes to the same checkInCallback as a normal check-in.
        parent.activity.forcedCheckInCall = parent.activity.checkInService.doCheckIn(parent.activity.token,
                new CheckInRequestBean(parent.activity.getApplicationContext(), parent.activity.location.getAddrStr(), null, "Y", "N", parent.activity.location.getLongitude() + "", parent.activity.location.getLatitude() + "",
                        new DeviceInfoBean(parent.activity.getApplicationContext())));
        parent.activity.forcedCheckInCall.enqueue(parent.activity.checkInCallback);
    }
}
