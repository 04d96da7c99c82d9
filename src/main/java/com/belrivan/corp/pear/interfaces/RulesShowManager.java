package com.belrivan.corp.pear.interfaces;

public interface RulesShowManager {
    void showRules(String daNiangGoods);

    void showRule(int resultCode, String daNiangGoods);

    void setOnMapActivityResultListener(RulesShowManager$OnMapActivityResultListener listener);
}
