/*
 * Receives the reply to the create-company request enqueued by submitCompany. It first re-enables
 * the complete row, then branches on RetrofitUtils.getResponseState. State 0 stores the new
 * corporation in preferences, opens MainActivity, shows a toast and sends the add-success action.
 * State 2 shows the server message in a toast.
 */
package com.belrivan.corp.pear.fragment;

import android.content.Intent;

import com.belrivan.corp.pear.MainActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.response.CorporationCreationResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class LoginAndRegisterFragmentSecond$CreateCompanyCallback implements Callback<CorporationCreationResponseBean> {
    final LoginAndRegisterFragmentSecond fragment;

    LoginAndRegisterFragmentSecond$CreateCompanyCallback(LoginAndRegisterFragmentSecond loginAndRegisterFragmentSecond) {
        this.fragment = loginAndRegisterFragmentSecond;
    }

    @Override
    public void onResponse(Response<CorporationCreationResponseBean> response, Retrofit retrofit) {
        // Runs first on every reply, so the row that submitCompany disabled accepts a new
        // submission whatever the outcome.
        this.fragment.mLinearComplete.setEnabled(true);
        switch (RetrofitUtils.getResponseState(response)) {
            case 0:
                this.fragment.preferences.putStringValue("corporationId", response.body().getData().getCorporationId());
                this.fragment.preferences.putStringValue("corporationName", response.body().getData().getCorporationName());
                this.fragment.preferences.putStringValue("position", response.body().getData().getPosition());
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), MainActivity.class));
                ShowToastUtil.showToastById(this.fragment.getContext(), R.string.add_company_success);
                this.fragment.sendAction("com.belrivan.corp.pear.corporation_add_success");
                return;
            case 2:
                ShowToastUtil.showToastMessage(this.fragment.getContext(), response.body().message);
                return;
            default:
                // Any other state ends silently, apart from the re-enabled row.
                return;
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // A failed request also re-enables the row, which lets the user retry.
        this.fragment.mLinearComplete.setEnabled(true);
    }
}
