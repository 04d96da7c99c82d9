/*
 * Handles the server reply to a join-company request sent by JoinCompanyFragment. On code 0 it
 * shows the corporation name in a toast and stores the corporation name, position and id in the
 * "userInfo" preferences. It then sends the add-success action as a local broadcast and opens
 * MainActivity. On any other code it shows the server's message in a toast.
 */
package com.belrivan.corp.pear.fragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.belrivan.corp.pear.MainActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.response.JoinCompanyResponseBean;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class JoinCompanyFragment$JoinCompanyCallback implements Callback<JoinCompanyResponseBean> {
    final JoinCompanyFragment fragment;

    JoinCompanyFragment$JoinCompanyCallback(JoinCompanyFragment joinCompanyFragment) {
        this.fragment = joinCompanyFragment;
    }

    @Override
    public void onResponse(Response<JoinCompanyResponseBean> response, Retrofit retrofit) {
        // Returns early when there is no body or the fragment is detached, because getResources
        // and getActivity need an attached fragment.
        if (response.body() == null || !this.fragment.isAdded()) {
            return;
        }
        if (response.body().code == 0) {
            String string = String.format(this.fragment.getResources().getString(R.string.join_corp_success_message), response.body().getData().getCorporationName());
            ShowToastUtil.showToastMessage(this.fragment.getActivity(), string);
            // Reassigns the fragment's shared preferences helper, so later fragment code uses this
            // same "userInfo" store.
            this.fragment.preferences = SharedPreferenceUtil.getPreferences(this.fragment.getActivity(), "userInfo");
            this.fragment.preferences.putStringValue("corporationName", response.body().getData().getCorporationName());
            this.fragment.preferences.putStringValue("position", response.body().getData().getPosition());
            this.fragment.preferences.putStringValue("corporationId", response.body().getData().getCorporationId());
            // The broadcast goes through LocalBroadcastManager, so only receivers registered in
            // this app process get it.
            LocalBroadcastManager.getInstance(AttendanceApplication.getAppContext()).sendBroadcast(new Intent("com.belrivan.corp.pear.corporation_add_success"));
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), MainActivity.class));
            return;
        }
        ShowToastUtil.showToastMessage(this.fragment.getActivity(), response.body().getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
        // Network failures are only logged; the user sees no message.
        Log.d("qwert", "onFailure");
    }
}
