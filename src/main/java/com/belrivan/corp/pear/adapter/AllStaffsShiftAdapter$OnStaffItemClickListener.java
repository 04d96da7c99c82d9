package com.belrivan.corp.pear.adapter;

public interface AllStaffsShiftAdapter$OnStaffItemClickListener {
    /**
     * 当点击某个人时
     */
    void onStaffItemClick(int shiftId, int position, String text);
}
