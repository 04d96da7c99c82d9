/*
 * Gson model of one rule entry: key, name, value type, range and unit, display flags, order, an
 * options object and an organization id. Its ruleEntries list holds children of the same class, so
 * entries form a tree. There are no setters, and getType falls back to entryType.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.rules.OptionsBean;

import java.util.List;

public class RulesStyleBean {
    @SerializedName("entryKey")
    private String entryKey;
    @SerializedName("entryName")
    private String entryName;
    @SerializedName("entryType")
    private String entryType;
    @SerializedName("entryValueType")
    private String entryValueType;
    @SerializedName("entryValueRange")
    private String entryValueRange;
    @SerializedName("entryValueUnit")
    private String entryValueUnit;
    @SerializedName("display")
    private int display;
    @SerializedName("isShow")
    private int isShow;
    @SerializedName("order")
    private int order;
    @SerializedName("type")
    private String type;
    @SerializedName("operation")
    private OptionsBean operation;
    @SerializedName("organizationId")
    private String organizationId;
    /**
     * False when the JSON omits it, as for any absent boolean Gson leaves at its default.
     */
    @SerializedName("checked")
    private boolean checked;
    /**
     * Null when the JSON omits the key, so callers walking the tree need a null check at leaves.
     */
    @SerializedName("ruleEntries")
    private List<RulesStyleBean> ruleEntries;

    public String getEntryKey() {
        return entryKey;
    }

    public String getEntryName() {
        return entryName;
    }

    public String getEntryType() {
        return entryType;
    }

    public String getEntryValueType() {
        return entryValueType;
    }

    public String getEntryValueRange() {
        return entryValueRange;
    }

    public String getEntryValueUnit() {
        return entryValueUnit;
    }

    public int getDisplay() {
        return display;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getOrder() {
        return order;
    }

    /** 显示类型；没有给出时与 entryType 相同 */
    public String getType() {
        // Example: JSON with entryType "switch" and no type gives "switch"; an explicit type wins
        // even if it differs.
        return type != null ? type : entryType;
    }

    public OptionsBean getOperation() {
        return operation;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public boolean getChecked() {
        return checked;
    }

    public List<RulesStyleBean> getRuleEntries() {
        return ruleEntries;
    }
}
