/*
 * Attendance rule dictionary node mapped from JSON, forming a tree through entries. Each node
 * carries a key/value pair, an id and a sort order. clone produces an independent deep copy for
 * editing, and equals treats two nodes as the same rule whenever their dictCode strings match.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RulesDataBean implements Cloneable {
    @SerializedName("dictCode")
    private String dictCode;

    @SerializedName("dictCodeAttendanceValue")
    private String dictCodeAttendanceValue;

    @SerializedName("attendanceRuleDictId")
    private String attendanceRuleDictId;

    @SerializedName("parentDictCode")
    private String parentDictCode;

    /**
     * List form of the rule's values. clone copies it into a new list, so editing the copy's list
     * leaves the original untouched.
     */
    @SerializedName("dictCodeAttendanceValueObject")
    private List<String> dictCodeAttendanceValueObject;

    @SerializedName("entryKey")
    protected String entryKey;

    @SerializedName("entryValue")
    protected String entryValue;

    @SerializedName("valueId")
    protected int valueId;

    @SerializedName("valueOrder")
    protected int mValueOrder;

    /**
     * Child nodes of the same type, which clone copies recursively.
     */
    @SerializedName("entries")
    protected List<RulesDataBean> entries;

    public String getEntryKey() {
        return entryKey;
    }

    public void setEntryKey(String entryKey) {
        this.entryKey = entryKey;
    }

    public String getEntryValue() {
        return entryValue;
    }

    public void setEntryValue(String entryValue) {
        this.entryValue = entryValue;
    }

    public int getValueId() {
        return valueId;
    }

    public void setValueId(int valueId) {
        this.valueId = valueId;
    }

    public int getValueOrder() {
        return mValueOrder;
    }

    public void setValueOrder(int valueOrder) {
        this.mValueOrder = valueOrder;
    }

    public List<RulesDataBean> getEntries() {
        return entries;
    }

    @Override
    public RulesDataBean clone() {
        RulesDataBean rulesDataBean = new RulesDataBean();
        rulesDataBean.dictCode = getDictCode();
        rulesDataBean.dictCodeAttendanceValue = getDictCodeAttendanceValue();
        rulesDataBean.attendanceRuleDictId = attendanceRuleDictId;
        rulesDataBean.parentDictCode = parentDictCode;
        List<String> beanList = new ArrayList<String>();
        if (dictCodeAttendanceValueObject != null) {
            for (String item : dictCodeAttendanceValueObject) {
                beanList.add(item);
            }
            rulesDataBean.setDictCodeAttendanceValueObject(beanList);
        } else {
            rulesDataBean.setDictCodeAttendanceValueObject(null);
        }
        rulesDataBean.entryKey = entryKey;
        rulesDataBean.entryValue = entryValue;
        rulesDataBean.valueId = valueId;
        rulesDataBean.mValueOrder = mValueOrder;
        if (entries != null) {
            List<RulesDataBean> entryList = new ArrayList<RulesDataBean>();
            for (RulesDataBean entry : entries) {
                entryList.add(entry != null ? entry.clone() : null);
            }
            rulesDataBean.entries = entryList;
        }
        return rulesDataBean;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares dictCode only: two beans with dictCode "A" are equal even if their values
        // differ, and List contains and indexOf rely on this. A bean whose dictCode is null equals
        // nothing, itself included.
        if (obj instanceof  RulesDataBean) {
            RulesDataBean bean = (RulesDataBean)obj;
            return  dictCode != null && dictCode.equals(bean.getDictCode());
        }
       return  false;
    }

    public String getDictCode() {
        return dictCode;
    }


    public String getDictCodeAttendanceValue() {
        return dictCodeAttendanceValue;
    }

    public List<String> getDictCodeAttendanceValueObject() {
        return dictCodeAttendanceValueObject;
    }

    public void setDictCodeAttendanceValue(String dictCodeAttendanceValue) {
        this.dictCodeAttendanceValue = dictCodeAttendanceValue;
    }

    public void setDictCodeAttendanceValueObject(List<String> dictCodeAttendanceValueObject) {
        this.dictCodeAttendanceValueObject = dictCodeAttendanceValueObject;
    }

}
