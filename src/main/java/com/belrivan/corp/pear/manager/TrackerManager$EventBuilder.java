/*
 * Fluent wrapper around a Google Analytics HitBuilders.EventBuilder: each setter fills the hit and
 * returns this for chaining, and send() builds the hit and sends it through the tracker that
 * TrackerManager held for its current trackerId.
 */
package com.belrivan.corp.pear.manager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class TrackerManager$EventBuilder {
    final TrackerManager trackerManager;
    private final Tracker tracker;
    private final HitBuilders.EventBuilder builder;

    public TrackerManager$EventBuilder(TrackerManager trackerManager) {
        this.trackerManager = trackerManager;
        // The tracker is looked up once here, from the singleton rather than the passed manager,
        // so a tracker registered after construction is not used.
        tracker = TrackerManager.getInstance().getTracker();
        builder = new HitBuilders.EventBuilder();
    }

    public TrackerManager$EventBuilder setValue(long value) {
        builder.setValue(value);
        return this;
    }

    public TrackerManager$EventBuilder setCategory(String category) {
        builder.setCategory(category);
        return this;
    }

    public TrackerManager$EventBuilder setAction(String action) {
        builder.setAction(action);
        return this;
    }

    public TrackerManager$EventBuilder setLabel(String label) {
        builder.setLabel(label);
        return this;
    }

    public void send() {
        // With no tracker stored for the current id, the hit is dropped silently.
        if (tracker != null) {
            tracker.send(builder.build());
        }
    }

}
