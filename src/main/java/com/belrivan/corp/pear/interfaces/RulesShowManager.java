/*
 * Shows rules by entry key, optionally at an index, and passes activity results (request code,
 * result code, Intent) to a registered listener.
 */
package com.belrivan.corp.pear.interfaces;

import android.content.Intent;

public interface RulesShowManager {
    void showRules(String entryKey);

    void showRule(int index, String entryKey);

    void setOnMapActivityResultListener(RulesShowManager.OnMapActivityResultListener listener);

    interface OnMapActivityResultListener {
        void onMapActivityResult(int requestCode, int resultCode, Intent data);
    }
}
