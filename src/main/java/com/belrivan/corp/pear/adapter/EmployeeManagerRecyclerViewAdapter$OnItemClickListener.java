/*
 * Receives a tapped contact row's adapter position, along with its name, user id and position
 * list.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.bean.StuffInfoBean;

import java.util.List;

public interface EmployeeManagerRecyclerViewAdapter$OnItemClickListener {
    void onContactClick(int position, String firstName, String userId, List<StuffInfoBean.Position> positions);
}
