// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves:
// the map's gesture settings.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean overlookingGesturesEnabled = true;

    UiSettings() {
    }

    /**
     * The flag is only kept, while the SDK turns the map's tilt gesture on or off.
     */
    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }
}
