/*
 * Feeds compass heading changes into the map's own-location marker: it stores the heading on the
 * activity and, once a location fix exists, publishes the fix again with the new direction.
 */
package com.belrivan.corp.pear;

import com.baidu.mapapi.map.MyLocationData;

class MapActivity$OrientationChangeListener implements MyOrientationListener.OnOrientationListener {
    final MapActivity activity;

    MapActivity$OrientationChangeListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(float x) {
        // The float heading is truncated, e.g. 123.9 becomes 123. Without a fix nothing is drawn,
        // but the stored direction is kept.
        activity.direction = (int) x;
        if (activity.location != null) {
            MyLocationData data = new MyLocationData.Builder().accuracy(activity.location.getRadius())
                    .direction(activity.direction).latitude(activity.location.getLatitude())
                    .longitude(activity.location.getLongitude()).build();
            activity.baiduMap.setMyLocationData(data);
        }
    }
}
