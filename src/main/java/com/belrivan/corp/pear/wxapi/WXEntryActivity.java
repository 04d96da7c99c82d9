package com.belrivan.corp.pear.wxapi;

import android.os.Bundle;

import com.belrivan.corp.pear.MyWXEntryActivity;

/**
 * 处理微信登录的回调（流程在MyWXEntryActivity）
 */
public class WXEntryActivity extends MyWXEntryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
