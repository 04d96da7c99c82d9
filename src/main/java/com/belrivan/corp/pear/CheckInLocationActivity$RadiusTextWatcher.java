/*
 * Keeps the radius text field, the radius seek bar and the map circle in step. A typed number
 * becomes currentRadius, moves the bar and redraws the circle around currentLocation. An empty
 * field falls back to initialRadius, and a lone zero is wiped in afterTextChanged. currentLocation
 * must be set before any edit, since every redraw reads it.
 */
package com.belrivan.corp.pear;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;

class CheckInLocationActivity$RadiusTextWatcher implements TextWatcher {
    final CheckInLocationActivity outerActivity;

    CheckInLocationActivity$RadiusTextWatcher(CheckInLocationActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
        Log.d(CheckInLocationActivity.logTag, sequence.toString());
        // a lone "0" is ignored here; afterTextChanged clears it
        if (!sequence.toString().equals("0")) {
            if (sequence.length() <= 0) {
                // Empty input shows the neutral grey again and redraws the circle with
                // initialRadius.
                outerActivity.mTvCheckinRadius.setTextColor(Color.parseColor("#6e6e6e"));
                outerActivity.mMeter.setTextColor(Color.parseColor("#6e6e6e"));
                outerActivity.mSymbol.setTextColor(Color.parseColor("#6e6e6e"));
                outerActivity.currentRadius = outerActivity.initialRadius;
                // clear removes every overlay on the map, so the old circle does not stay under
                // the new one.
                outerActivity.mBaiduMap.clear();
                CircleOptions circleOptions = new CircleOptions().fillColor(Color.parseColor("#30f75556"))
                        .center(new LatLng(outerActivity.currentLocation.latitude, outerActivity.currentLocation.longitude))
                        .stroke(new Stroke(3, Color.parseColor("#f75556")))
                        .radius(outerActivity.currentRadius)
                        .zIndex(5);
                outerActivity.mBaiduMap.addOverlay(circleOptions);
            } else {
                // A change that arrives with radiusFromSeekBar set is only consumed: the flag is
                // cleared and the text is neither parsed nor written back to the bar, so the next
                // typed change is handled normally.
                if (outerActivity.radiusFromSeekBar) {
                    outerActivity.radiusFromSeekBar = false;
                }else {
                    if (!sequence.toString().equals("0")) {
                        Log.d(CheckInLocationActivity.logTag, outerActivity.currentRadius + "mSetRadius");
                        // For example, typing "150" sets currentRadius to 150, moves the bar to
                        // 150 and draws a circle of radius 150.
                        outerActivity.currentRadius = Integer.valueOf(sequence.toString());
                    }
                    outerActivity.mRadiusBar.setProgress(outerActivity.currentRadius);
                    outerActivity.mTvCheckinRadius.setTextColor(Color.parseColor("#189382"));
                    outerActivity.mMeter.setTextColor(Color.parseColor("#189382"));
                    outerActivity.mSymbol.setTextColor(Color.parseColor("#189382"));
                    outerActivity.mBaiduMap.clear();
                    CircleOptions circleOptions = new CircleOptions().fillColor(Color.parseColor("#30f75556"))
                            .center(new LatLng(outerActivity.currentLocation.latitude, outerActivity.currentLocation.longitude))
                            .stroke(new Stroke(3, Color.parseColor("#f75556")))
                            .radius(outerActivity.currentRadius)
                            .zIndex(5);
                    outerActivity.mBaiduMap.addOverlay(circleOptions);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Typing "0" into an empty field is skipped by onTextChanged, then cleared here; clear
        // fires onTextChanged again with empty text, which resets the radius to initialRadius.
        String after = editable.toString();
        if (editable.toString().length() == 1) {
            if (after.equals("0")) {
                editable.clear();
                Log.d(CheckInLocationActivity.logTag, "clear0?" + outerActivity.currentRadius + "afterClear");
            }
        }
    }
}
