/*
 * Company profile mapped from JSON with a name, address, phone and email. The getLabel…Text
 * methods return the same four values in that fixed order so a view can bind them to numbered
 * label slots. toString dumps all four.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;

public class CorporationInfoBean {

    @SerializedName("corporationName")
    private String corporationName;

    @SerializedName("corporationAddress")
    private String corporationAddress;

    @SerializedName("corporationTel")
    private String corporationTel;

    @SerializedName("corporationEmail")
    private String corporationEmail;

    /**
     * @return corporationName
     */
    public String getCorporationName() {
        return corporationName;
    }


    /**
     * @return corporationAddress
     */
    public String getCorporationAddress() {
        return corporationAddress;
    }

    /**
     * @return corporationTel
     */
    public String getCorporationTel() {
        return corporationTel;
    }

    /**
     * @return corporationEmail
     */
    public String getCorporationEmail() {
        return corporationEmail;
    }

    /** 公司名称 */
    public String getLabelOneText() {
        // Slot order is fixed: one is the name, two the address, three the phone, four the email.
        // Changing it reorders what the bound labels show.
        return corporationName;
    }

    /** 公司地址 */
    public String getLabelTwoText() {
        return corporationAddress;
    }

    /** 公司电话 */
    public String getLabelThreeText() {
        return corporationTel;
    }

    /** 公司邮箱 */
    public String getLabelFourText() {
        return corporationEmail;
    }

    @Override
    public String toString() {
        // Each field goes on its own line as key:value, with a trailing newline after the email as
        // well. Absent fields print as "null".
        return "corporationName:" + corporationName + "\n" +
                "corporationAddress:" + corporationAddress + "\n" +
                "corporationTel:" + corporationTel + "\n" +
                "corporationEmail:" + corporationEmail + "\n";

    }
}
