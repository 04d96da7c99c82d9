/*
 * Sends a Google Analytics screen-view hit through the tracker that TrackerManager held for its
 * current trackerId at construction. Both calls do nothing when that tracker is null.
 */
package com.belrivan.corp.pear.manager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class TrackerManager$ScreenViewBuilder {
    final TrackerManager trackerManager;
    private final Tracker tracker;
    HitBuilders.ScreenViewBuilder builder;

    public TrackerManager$ScreenViewBuilder(TrackerManager trackerManager) {
        this.trackerManager = trackerManager;
        tracker = TrackerManager.getInstance().getTracker();
        builder = new HitBuilders.ScreenViewBuilder();
    }

    /**
     * The name is set on the shared tracker, not on the hit, so it stays in effect for later hits
     * from that tracker.
     */
    public TrackerManager$ScreenViewBuilder setScreenName(String screenName) {
        if (tracker != null) {
            tracker.setScreenName(screenName);
        }
        return this;
    }

    public void send() {
        if (tracker != null) {
            tracker.send(builder.build());
        }
    }
}
