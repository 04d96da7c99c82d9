/*
 * Copies each newly set attendance bean into a header entity and hands that entity to a header
 * view binding. A failure callback leaves the header as it was.
 */
package com.belrivan.corp.pear.adapter;

import android.databinding.ViewDataBinding;

import com.belrivan.corp.pear.bean.response.AttendanceInfoResponseBean;
import com.belrivan.corp.pear.databindingEntity.AttendanceFragmentHeaderInfoHoursAndCompete;

class AttendanceInfoRecyclerViewAdapter$MyAdapter$HeaderInfoUpdateListener implements AttendanceInfoRecyclerViewAdapter$OnDataSettedListener {

    final AttendanceFragmentHeaderInfoHoursAndCompete hoursAndCompete;
    final ViewDataBinding headerInfo;
    final AttendanceInfoRecyclerViewAdapter$MyAdapter myAdapter;

    AttendanceInfoRecyclerViewAdapter$MyAdapter$HeaderInfoUpdateListener(AttendanceInfoRecyclerViewAdapter$MyAdapter myAdapter, AttendanceFragmentHeaderInfoHoursAndCompete hoursAndCompete, ViewDataBinding viewDataBinding) {
        this.myAdapter = myAdapter;
        this.hoursAndCompete = hoursAndCompete;
        this.headerInfo = viewDataBinding;
    }

    @Override
    public void onDataSetted(AttendanceInfoResponseBean bean) {
        this.hoursAndCompete.setBean(bean);
        // Hands the updated entity to the header binding under binding variable id 4, after
        // setBean has changed it.
        this.headerInfo.setVariable(4, this.hoursAndCompete);
    }

    @Override
    public void onDataFailed() {

    }
}
