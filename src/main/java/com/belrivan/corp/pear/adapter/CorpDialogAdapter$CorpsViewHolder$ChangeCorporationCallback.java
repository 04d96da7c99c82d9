/*
 * Callback for the request that sets the default corporation. On result code 0, if the context is
 * set and the body has new corporation info, it saves the clicked row's corporation id and name
 * plus the returned position into the "userInfo" shared preferences. It then broadcasts
 * corporation_id_changed locally, shows a toast and dismisses the dialog. Any other result code, a
 * missing info object or a network failure leaves the dialog open and the preferences unchanged.
 */
package com.belrivan.corp.pear.adapter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.response.ChangeCorporationResponse;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class CorpDialogAdapter$CorpsViewHolder$ChangeCorporationCallback implements Callback<ChangeCorporationResponse> {
    CorpDialogAdapter$CorpsViewHolder$ChangeCorporationCallback(CorpDialogAdapter$CorpsViewHolder corpsViewHolder) {
        this.holder = corpsViewHolder;
    }
    final CorpDialogAdapter$CorpsViewHolder holder;
    @Override
    public void onResponse(Response<ChangeCorporationResponse> response, Retrofit retrofit) {
        switch (RetrofitUtils.getResultCode(response, holder.adapter2.context)) {
            case 0:
                // Both checks must pass before anything is written; if info is missing, the switch
                // is treated as not done.
                if (holder.adapter2.context != null && response.body().getNewCorporationInfo() != null) {
                    // 成功切换所属公司
                    SharedPreferenceUtil.getInstance(holder.adapter2.context, "userInfo").put("corporationId", holder.adapter2.corporations.get(holder.getAdapterPosition()).getCorporationId());
                    // The row is read through getAdapterPosition when the reply arrives, so the
                    // list must not have been reordered since the click.
                    SharedPreferenceUtil.getInstance(holder.adapter2.context, "userInfo").put("corporationName", holder.adapter2.corporations.get(holder.getAdapterPosition()).getCorporationName());
                    // position comes from the server response, not from the row's bean.
                    SharedPreferenceUtil.getInstance(holder.adapter2.context, "userInfo").put("position", response.body().getNewCorporationInfo().getPosition());
                    // The preferences are written before the broadcast, so receivers that read
                    // corporationId get the new value.
                    LocalBroadcastManager.getInstance(AttendanceApplication.getContext()).sendBroadcast(new Intent("com.belrivan.corp.pear.corporation_id_changed"));
                    ShowToastUtil.show(holder.adapter2.context, "切换公司成功");
                    // The dialog is dismissed only on this success path.
                    holder.adapter2.dialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
