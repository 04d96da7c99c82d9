/*
 * Receives the result Intent that RulesActivity forwards for request code 1.
 */
package com.belrivan.corp.pear;

import android.content.Intent;

public interface RulesActivity$OnMapActivityResultListener {
    void handleResult(Intent intent);
}
