/*
 * Tells whether the device looks rooted by looking for an su file.
 */
package com.belrivan.corp.pear.util;

import java.io.File;

/**
 * 登录设备信息：设备是否已 root
 */
public class LoginAndLogoutUtil {

    public static boolean isRooted() {
        // Any one of the three directories holding su gives true. Only file existence is checked,
        // not whether the file can run.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
