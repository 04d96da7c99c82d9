/*
 * Receives location fixes from the Baidu location client and feeds them into the check-in map
 * screen's shared state. Every fix records the city in keyWord. While suggestEnabled is set, a fix
 * only clears that flag and draws the position marker. Any later fix also recentres the map,
 * starts a reverse geocode and replaces currentLocation.
 */
package com.belrivan.corp.pear;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class CheckInLocationActivity$MyLocationListener implements BDLocationListener {
    final CheckInLocationActivity activity;

    CheckInLocationActivity$MyLocationListener(CheckInLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Set on every fix; PlaceSearchTextWatcher sends no suggestion requests while keyWord is
        // null, so typing before the first fix searches nothing.
        this.activity.keyWord = location.getCity();
        // the first fix only shows the location; later fixes also move the map and reverse-geocode
        if (this.activity.suggestEnabled) {
            // Cleared before anything else, so only the one fix that finds it set takes this
            // branch.
            this.activity.suggestEnabled = false;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            this.activity.mBaiduMap.setMyLocationData(locData);
            Log.d(CheckInLocationActivity.logTag, "firstLocate");
        } else {
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            this.activity.mBaiduMap.setMyLocationData(locData);
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(ll);
            this.activity.mBaiduMap.animateMapStatus(status);
            this.activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(ll));
            // Becomes the centre used when RadiusTextWatcher redraws the radius circle.
            this.activity.currentLocation = ll;
            Log.d(CheckInLocationActivity.logTag, location.getLongitude() + "longitude" + location.getLatitude() + "latitude");
        }
    }
}
