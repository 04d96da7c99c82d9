/*
 * Gson model whose "buttons" JSON key fills a ButtonsBean, read back through the getter and null
 * when the key is absent.
 */
package com.belrivan.corp.pear.bean.rules;

import com.google.gson.annotations.SerializedName;

public class HeaderBean {
    @SerializedName("buttons")
    private ButtonsBean mButtonsBean;

    public ButtonsBean getButtonsBean() {
        return mButtonsBean;
    }
}
