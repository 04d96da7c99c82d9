/*
 * Moves the check-in location to the suggestion the user taps in the list built from one
 * SuggestionResult.
 */
package com.belrivan.corp.pear;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;

class CheckInLocationActivity$SuggestionClickListener implements AdapterView.OnItemClickListener {
    final CheckInLocationActivity outerActivity;
    final SuggestionResult suggestionResult;

    CheckInLocationActivity$SuggestionClickListener(CheckInLocationActivity outerActivity, SuggestionResult suggestionResult) {
        this.outerActivity = outerActivity;
        this.suggestionResult = suggestionResult;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes getAllSuggestions() directly, so the list rows must follow that
        // order; the chosen point becomes currentLocation, which later radius redraws use as the
        // circle centre.
        outerActivity.currentLocation = suggestionResult.getAllSuggestions().get(i).pt;                      //the location according to user's search
        MapStatusUpdate status1 = MapStatusUpdateFactory.newLatLng(new LatLng(outerActivity.currentLocation.latitude, outerActivity.currentLocation.longitude));
        outerActivity.mBaiduMap.animateMapStatus(status1);
    }
}
