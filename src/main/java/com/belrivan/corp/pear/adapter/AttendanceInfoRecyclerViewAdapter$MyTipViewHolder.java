/*
 * Tip row holder whose text follows the data load. At construction it shows a message that
 * attendance records are being queried. Once the owning adapter reports a result, it shows either
 * a network-failure message or a hint to tap a record to expand it.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.R;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belrivan.corp.pear.bean.response.AttendanceInfoResponseBean;

public class AttendanceInfoRecyclerViewAdapter$MyTipViewHolder extends AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder implements View.OnTouchListener {
   final AttendanceInfoRecyclerViewAdapter ownerAdapter;
   final TextView tipText;

   public AttendanceInfoRecyclerViewAdapter$MyTipViewHolder(AttendanceInfoRecyclerViewAdapter adapter, View view) {
      super(adapter, view);
      this.ownerAdapter = adapter;
      this.tipText = (TextView)view.findViewById(R.id.text_item_tip);
      this.tipText.setText("正在为您查询考勤记录。。。");
      adapter.addDataSetListener(new AttendanceInfoRecyclerViewAdapter$OnDataSettedListener() {
         @Override
         public void onDataFailed() {
            tipText.setText("网络出现问题了，查询失败了");
         }

         @Override
         public void onDataSetted(AttendanceInfoResponseBean bean) {
            tipText.setText("点击记录展开");
         }
      });
      this.itemView.setOnTouchListener(this);
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      boolean handled;
      // Every action, including ACTION_DOWN (0) and ACTION_UP (1), returns false, so the touch is
      // never consumed and still reaches the row's other handlers.
      switch(event.getAction()) {
      case 0:
         handled = false;
         break;
      case 1:
         handled = false;
         break;
      default:
         handled = false;
      }

      return handled;
   }
}
