// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves:
// the SDK's start-up call; the stand-in map and search need nothing set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    private SDKInitializer() {
    }

    /**
     * This only keeps the application context, while the SDK's call also starts the SDK's engine.
     */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
