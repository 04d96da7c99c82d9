package com.belrivan.corp.pear.interfaces;

import android.content.Intent;

public interface RulesShowManager {
    void showRules(String daNiangGoods);

    void showRule(int resultCode, String daNiangGoods);

    void setOnMapActivityResultListener(RulesShowManager.OnMapActivityResultListener listener);

    interface OnMapActivityResultListener {
        void onMapActivityResult(int requestCode, int resultCode, Intent data);
    }
}
