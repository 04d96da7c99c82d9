/*
 * Handles the reply to a check-in sent from the map screen. On success it returns the check-in
 * data to the calling activity and closes the map. On two error codes it asks in a dialog whether
 * to bind or to change the device, and the nested listener classes act on the answer. In every
 * case the attendance button is enabled again first, so the user can retry.
 */
package com.belrivan.corp.pear;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.belrivan.corp.pear.bean.DeviceInfoBean;
import com.belrivan.corp.pear.bean.request.CheckInRequestBean;
import com.belrivan.corp.pear.bean.response.CheckInResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class MapActivity$CheckInCallback implements Callback<CheckInResponseBean> {
    final MapActivity activity;

    MapActivity$CheckInCallback(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<CheckInResponseBean> response, Retrofit retrofit) {
        activity.mIvAttendance.setEnabled(true);
        // When the helper returns 2, the outcome is read from the body's own code instead, so
        // server codes such as 0, -2005 and -2007 reach the switch.
        int code = RetrofitUtils.getResponseCode(response);
        if (code == 2) {
            code = response.body().getCode();
        }
        switch (code) {
            case 0:
                // The data travels as a Parcelable inside a Bundle under "data", and that Bundle
                // sits under "data" in the result Intent, so the receiver must unwrap both levels.
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", response.body().getData());
                Intent data = new Intent();
                data.putExtra("data", bundle);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
            case -2005:
                AlertDialog.Builder bindBuilder = new AlertDialog.Builder(activity);
                bindBuilder.setTitle("提示");
                bindBuilder.setMessage("是否绑定该设备？");
                bindBuilder.setPositiveButton("是", new MapActivity$CheckInCallback$BindDeviceListener(this));
                bindBuilder.setNegativeButton("否", new MapActivity$CheckInCallback$DeclineListener(this));
                bindBuilder.create().show();
                break;
            case -2007:
                AlertDialog.Builder changeBuilder = new AlertDialog.Builder(activity);
                changeBuilder.setTitle("提示");
                changeBuilder.setMessage("是否更换设备？");
                changeBuilder.setPositiveButton("是", new MapActivity$CheckInCallback$ChangeDeviceListener(this));
                changeBuilder.setNegativeButton("否", new MapActivity$CheckInCallback$DeclineListener(this));
                changeBuilder.create().show();
                break;
            // Any other code leaves the map open, and nothing beyond re-enabling the button
            // happens here.
            default:
                break;
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // On a network failure only the button is enabled again; no message is shown here.
        activity.mIvAttendance.setEnabled(true);
    }
}
