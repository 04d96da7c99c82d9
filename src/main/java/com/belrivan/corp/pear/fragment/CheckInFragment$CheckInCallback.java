/*
 * Handles the server's reply to a check-in request, including the requests resent from the device
 * dialogs. It first re-enables the attendance button and clears checkInPending, then branches on a
 * result code. On success it inserts the new record just below the header cards, increases the
 * day's count and refreshes the header. Two error codes instead raise a yes/no dialog: its buttons
 * either resend the check-in through this same callback or only clear the pending flag. Any other
 * code is ignored.
 */
package com.belrivan.corp.pear.fragment;

import android.support.v7.app.AlertDialog.Builder;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.response.CheckInResponseBean;
import com.belrivan.corp.pear.bean.response.TodayRecordResponseBean.Page.Data;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class CheckInFragment$CheckInCallback implements Callback<CheckInResponseBean> {
    final CheckInFragment fragment;

    CheckInFragment$CheckInCallback(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<CheckInResponseBean> response, Retrofit retrofit) {
        // The flag is cleared before the switch so that any outcome allows another attempt. The
        // two dialog cases set it back to true below.
        this.fragment.checkInPending = false;
        this.fragment.mIvAttendance.setEnabled(true);
        // The transport-level code is read first. Only when it equals 2 does the code in the
        // response body replace it, so body codes such as -2005 and -2007 are reached only through
        // that path.
        int code = RetrofitUtils.getResponseCode(response);
        if (code == 2) {
            code = response.body().getCode();
        }
        switch (code) {
            case 0:
                // Records start right after the header cards, so index
                // headerCardProvider.getItemCount() is the first record slot. With 2 header cards,
                // index 2 is checked. If that slot holds the view-type 3 blank entry that
                // TodayRecordCallback inserts for an empty day, it is removed before the real
                // record goes in.
                if (this.fragment.dataProvider.getItem(this.fragment.headerCardProvider.getItemCount()).getViewType() == 3) {
                    this.fragment.dataProvider.removeItem(this.fragment.headerCardProvider.getItemCount());
                    this.fragment.recordsAdapter.notifyItemRemoved(this.fragment.headerCardProvider.getItemCount());
                }
                Data responseData = response.body().getData();
                responseData.setViewType(2);
                // Ids come from the nextRecordId counter shared with TodayRecordCallback. After 5
                // loaded records the counter is 6, so this record gets id 6 and the counter moves
                // to 7.
                responseData.setId(this.fragment.nextRecordId);
                this.fragment.nextRecordId = this.fragment.nextRecordId + 1;
                this.fragment.todayCheckInCount = this.fragment.todayCheckInCount + 1;
                this.fragment.dataProvider.insertItem(this.fragment.headerCardProvider.getItemCount(), responseData);
                this.fragment.headerData.setTitle(this.fragment.todayCheckInCount + "");
                // Change animations are switched off before item 0, the header bound to
                // headerData, is redrawn with the new count.
                this.fragment.itemAnimator.setSupportsChangeAnimations(false);
                this.fragment.recordsAdapter.notifyItemChanged(0);
                this.fragment.scrollToTop();
                ShowToastUtil.showToastById(this.fragment.getContext(), R.string.attendance_success);
                this.fragment.refreshHeaderCard(this.fragment.headerCardProvider.getItemId(0), "今天打卡" + this.fragment.todayCheckInCount + "次");
                return;
            case -2005:
                Builder builder2 = new Builder(this.fragment.getContext());
                builder2.setTitle("提示");
                builder2.setMessage("是否绑定该设备？");
                builder2.setPositiveButton("是", new CheckInFragment$CheckInCallback$BindDeviceConfirm(this));
                builder2.setNegativeButton("否", new CheckInFragment$CheckInCallback$BindDeviceCancel(this));
                builder2.create().show();
                // The flag is raised again after the dialog is shown. A check-in then stays
                // pending until one of the button handlers resends it or clears the flag.
                this.fragment.checkInPending = true;
                return;
            case -2007:
                Builder builder1 = new Builder(this.fragment.getContext());
                builder1.setTitle("提示");
                builder1.setMessage("是否更换设备？");
                builder1.setPositiveButton("是", new CheckInFragment$CheckInCallback$ChangeDeviceConfirm(this));
                builder1.setNegativeButton("否", new CheckInFragment$CheckInCallback$ChangeDeviceCancel(this));
                builder1.create().show();
                this.fragment.checkInPending = true;
                return;
            default:
                return;
        }
    }

    /**
     * A transport failure only re-enables the button and clears the flag. Nothing is shown and
     * nothing is retried.
     */
    @Override
    public void onFailure(Throwable throwable) {
        this.fragment.mIvAttendance.setEnabled(true);
        this.fragment.checkInPending = false;
    }
}
