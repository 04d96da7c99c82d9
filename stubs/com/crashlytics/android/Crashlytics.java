// Stand-in for Crashlytics (com.crashlytics.android), which no registry serves: the crash-reporting
// kit the app hands to Fabric.with. Crash reports go to Fabric's service, so nothing is sent here.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {
    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public String getVersion() {
        // This is fixed text, while the real kit reports its own version number.
        return "stand-in";
    }
}
