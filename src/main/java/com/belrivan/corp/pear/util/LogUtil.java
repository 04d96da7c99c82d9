/*
 * Writes debug messages through Timber, which outputs only through trees the app has planted.
 */
package com.belrivan.corp.pear.util;

import timber.log.Timber;

public class LogUtil {

    public static void log(String message) {
        Timber.d(message);
    }
}
