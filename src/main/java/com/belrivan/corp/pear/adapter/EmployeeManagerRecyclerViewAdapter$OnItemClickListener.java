package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.bean.StaffInfoBean$Position;

import java.util.List;

public interface EmployeeManagerRecyclerViewAdapter$OnItemClickListener {
    void onContactClick(int position, String firstName, String userId, List<StaffInfoBean$Position> positions);
}
