/*
 * Callback the owning adapter's listeners implement: onDataSetted receives the loaded response
 * bean, and onDataFailed reports a failed load.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.bean.response.AttendanceInfoResponseBean;

interface AttendanceInfoRecyclerViewAdapter$OnDataSettedListener {
   void onDataFailed();

   void onDataSetted(AttendanceInfoResponseBean bean);
}
