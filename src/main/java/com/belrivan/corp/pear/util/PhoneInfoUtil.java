/*
 * Returns a device identifier in one of two ways: the Settings.Secure ANDROID_ID string, or the
 * TelephonyManager device id, which needs READ_PHONE_STATE.
 */
package com.belrivan.corp.pear.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class PhoneInfoUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId2(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

}
