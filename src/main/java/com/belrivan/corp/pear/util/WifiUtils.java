/*
 * Reads the currently connected WiFi network into a WifiInfoBean with the SSID, BSSID and a signal
 * level.
 */
package com.belrivan.corp.pear.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.belrivan.corp.pear.bean.WifiInfoBean;

public class WifiUtils {

    /**
     * 当前连接的WiFi，没有连接时为 null
     */
    public static WifiInfoBean getConnectedWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // A missing BSSID or SSID is treated the same as no connection.
        if (info == null || info.getBSSID() == null || info.getSSID() == null) {
            return null;
        }
        String ssid = info.getSSID();
        // Android reports a UTF-8 SSID inside double quotes. For example, "\"Office\"" becomes
        // Office, while an unquoted SSID is left as it is.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        // With 4 levels, calculateSignalLevel maps the RSSI to 0 through 3, and a stronger signal
        // gives a higher level.
        return new WifiInfoBean(ssid, info.getBSSID(), false, false,
                WifiManager.calculateSignalLevel(info.getRssi(), 4), true, "");
    }
}
