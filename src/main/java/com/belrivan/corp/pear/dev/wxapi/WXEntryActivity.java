/*
 * Activity whose onCreate only forwards to MyWXEntryActivity, so all of its behaviour comes from
 * that parent class.
 */
package com.belrivan.corp.pear.dev.wxapi;

import android.os.Bundle;

import com.belrivan.corp.pear.MyWXEntryActivity;

public class WXEntryActivity extends MyWXEntryActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
