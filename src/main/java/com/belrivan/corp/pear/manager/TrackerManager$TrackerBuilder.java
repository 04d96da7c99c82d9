/*
 * Creates a Google Analytics tracker from the int passed to newTracker and lets the app version
 * and installer id be set on it before build(). build() makes that int TrackerManager's current
 * trackerId but does not store the tracker. TrackerManager.setTracker files a tracker under the
 * current id, so it has to run after build(): for example, build with id 5, then setTracker stores
 * the tracker at key 5, which getTracker later reads.
 */
package com.belrivan.corp.pear.manager;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * 创建Google Analytics的tracker，build时记录其trackerId
 */
public class TrackerManager$TrackerBuilder {

    private int trackerId;
    private Tracker tracker;

    public TrackerManager$TrackerBuilder(Context applicationContext, int trackerId) {
        this.trackerId = trackerId;
        tracker = GoogleAnalytics.getInstance(applicationContext)
                .newTracker(trackerId);
    }

    public Tracker build() {
        TrackerManager.getInstance().trackerId = trackerId;
        return tracker;
    }

    public TrackerManager$TrackerBuilder setAppVersion(String version) {
        tracker.setAppVersion(version);
        return this;
    }

    public TrackerManager$TrackerBuilder setAppInstallerId(String appInstallerId) {
        tracker.setAppInstallerId(appInstallerId);
        return this;
    }
}
