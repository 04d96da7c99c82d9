/*
 * Contact source backed by the staff list passed in. getCount and getItem read staffList, which is
 * separate from the inherited items list. mBgMap is a string-to-integer map kept for callers.
 */
package com.belrivan.corp.pear.bean.dataProvider;

import com.belrivan.corp.pear.bean.StuffInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContactProvider extends BaseAbstractDataProvider {
    private ArrayList<StuffInfoBean> staffList;
    private Map<String, Integer> mBgMap = new HashMap<>();

    public ContactProvider(ArrayList<StuffInfoBean> staffList) {
        this.staffList = staffList;
    }

    public int getCount() {
        return staffList.size();
    }

    /**
     * The narrowed return type compiles only because StuffInfoBean extends BaseAbstractData.
     */
    @Override
    public StuffInfoBean getItem(int index) {
        return staffList.get(index);
    }

    public Map<String, Integer> getmBgMap() {
        return mBgMap;
    }
}
