/*
 * Receives each location fix, decides whether the attendance button is enabled, and keeps the text
 * for the status card. With no fix, a network type of 0, or no address string, the button is
 * disabled. Otherwise, once the handshake has supplied a reference point, the button follows
 * whether the fix lies within checkInRange. The status text is rebuilt from district, street and
 * street number, and a changed text restarts the status-card cycle. The fix is stored on the
 * fragment for later check-ins, and while locationReady is false each usable fix sends a
 * handshake.
 */
package com.belrivan.corp.pear.fragment;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.util.MapUtil;
import com.belrivan.corp.pear.util.NetworkUtil;

class CheckInFragment$MyLocationListener implements BDLocationListener {
    final CheckInFragment fragment;

    CheckInFragment$MyLocationListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A network type of 0 is handled the same as a missing fix: the button is disabled and
        // nothing is stored.
        if (location == null || NetworkUtil.getNetworkType(this.fragment.getContext()) == 0) {
            this.fragment.disableAttendanceButton();
            return;
        } else if (location.getAddrStr() != null) {
            Log.d(CheckInFragment.TAG, location.getTime());
            // application.location is set only by a successful handshake. Until then the out_range
            // text is used and the button state is not touched.
            if (this.fragment.application.location != null) {
                double distance = MapUtil.calculateDistance(this.fragment.application.location.longitude, this.fragment.application.location.latitude, location.getLongitude(), location.getLatitude());
                if (distance <= this.fragment.application.checkInRange) {
                    this.fragment.enableAttendanceButton();
                } else {
                    this.fragment.disableAttendanceButton();
                }
                // The new text is compared with the previous statusText. Only a change sets
                // needReload and resets reloadPage to 1, so repeated identical fixes do not
                // restart the status-card cycle.
                if (!String.format(this.fragment.getResources().getString(R.string.not_in_range), new Object[]{location.getDistrict() + location.getStreet() + location.getStreetNumber(), (int) distance + "", ""}).equals(this.fragment.statusText)) {
                    this.fragment.needReload = true;
                    this.fragment.reloadPage = 1;
                }
                this.fragment.statusText = String.format(this.fragment.getResources().getString(R.string.not_in_range), new Object[]{location.getDistrict() + location.getStreet() + location.getStreetNumber(), (int) distance + "", ""});
            } else {
                if (!String.format(this.fragment.getResources().getString(R.string.out_range), new Object[]{location.getDistrict() + location.getStreet() + location.getStreetNumber()}).equals(this.fragment.statusText)) {
                    this.fragment.needReload = true;
                    this.fragment.reloadPage = 1;
                }
                this.fragment.statusText = String.format(this.fragment.getResources().getString(R.string.out_range), new Object[]{location.getDistrict() + location.getStreet() + location.getStreetNumber()});
            }
            // The coordinates and address stored here are what the check-in requests and the
            // handshake's distance check read later.
            this.fragment.longitude = location.getLongitude();
            this.fragment.latitude = location.getLatitude();
            this.fragment.address = location.getAddrStr();
            // While locationReady is false, every usable fix sends a handshake carrying that fix's
            // coordinates. The reply goes to handShakeCallback.
            if (!this.fragment.application.locationReady) {
                Log.d(CheckInFragment.TAG, "handShake");
                this.fragment.checkInParams.put("longitude", location.getLongitude() + "");
                this.fragment.checkInParams.put("latitude", location.getLatitude() + "");
                this.fragment.handShakeCall = this.fragment.checkInService.handShake(this.fragment.token, this.fragment.checkInParams);
                this.fragment.handShakeCall.enqueue(this.fragment.handShakeCallback);
                return;
            }
            return;
        } else {
            // A fix without an address string is treated as unusable: the button is disabled and
            // no coordinates are stored.
            Log.d(CheckInFragment.TAG, "CAN'T GET ADDRESS");
            this.fragment.disableAttendanceButton();
            return;
        }
    }
}
