package com.belrivan.corp.pear.interfaces;

import android.content.Intent;

import com.belrivan.corp.pear.bean.RulesStyleBean;

import java.util.List;

/**
 * 打卡规则设置接口
 */
public interface RulesSetable {


    /**
     * 将结果通过Activity的OnActivityResult给于回复
     *
     * @param listener
     */
    void registerOnMapActivityResultListener(OnMapActivityResultListener listener);


    /**
     * 保存打卡依据
     *
     * @param checkType
     * @param rule
     */
    void saveRule(String checkType, String rule);

    /**
     * 保存打卡风格
     *
     * @param checkType
     * @param style
     */
    void saveRulesStyle(String checkType, String style);

    /**
     * 获取打卡依据数据(json)
     *
     * @return json
     */
    String getRulesValue(String checkType);

    /**
     * 获取打卡风格数据集
     */
    List<RulesStyleBean> getRulesStyles(String checkType);


    /**
     * 获取指定打卡方式的版本号
     *
     */
    List<String> getRuleVersions(String checkType);

    /**
     * Receives the Intent from a map screen's onActivityResult, for whatever was registered
     * through registerOnMapActivityResultListener.
     */
    interface OnMapActivityResultListener {
        void onMapActivityResult(Intent data);
    }
}
