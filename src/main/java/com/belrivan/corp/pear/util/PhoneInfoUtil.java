package com.belrivan.corp.pear.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneInfoUtil {

    public static String getDeviceId2(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

}
