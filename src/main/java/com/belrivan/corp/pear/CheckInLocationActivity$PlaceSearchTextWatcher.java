/*
 * Reacts to edits of the place search field on the check-in map screen. Clearing the field
 * restores the initial place and coordinates and recentres the map. Typing colours the place label
 * and, once the location listener has found a city, asks mSuggestionSearch for suggestions within
 * that city.
 */
package com.belrivan.corp.pear;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

class CheckInLocationActivity$PlaceSearchTextWatcher implements TextWatcher {
    final CheckInLocationActivity outerActivity;

    CheckInLocationActivity$PlaceSearchTextWatcher(CheckInLocationActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (sequence.length() <= 0) {
            outerActivity.mTvCheckinPlace.setTextColor(Color.parseColor("#6e6e6e"));
            // Empty text undoes any searched location: currentLocation goes back to the initial
            // coordinates, which the radius circle then uses as its centre.
            outerActivity.currentPlace = outerActivity.initialPlace;
            outerActivity.currentLocation = new LatLng(outerActivity.initialLatitude, outerActivity.initialLongitude);
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(new LatLng(outerActivity.initialLatitude, outerActivity.initialLongitude));
            outerActivity.mBaiduMap.animateMapStatus(status);
            outerActivity.offState = true;
            Log.d(CheckInLocationActivity.logTag, "textChange");
        } else {
            outerActivity.mTvCheckinPlace.setTextColor(Color.parseColor("#f75556"));
            if (outerActivity.keyWord != null) {
                // flag gates the request: with flag false, typing "a" sends nothing and sets flag,
                // then typing "ab" requests suggestions for "ab" in keyWord's city.
                if (outerActivity.flag) {
                    outerActivity.mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                            .keyword(sequence.toString())
                            .city(outerActivity.keyWord));
                }
                outerActivity.flag = true;
                Log.d(CheckInLocationActivity.logTag, "suggestionSearch");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
