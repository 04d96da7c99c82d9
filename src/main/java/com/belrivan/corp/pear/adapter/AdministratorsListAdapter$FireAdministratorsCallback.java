/*
 * Retrofit callback for the request that removes administrators. When RetrofitUtils.getResultCode
 * maps the response to 0, it shows a success toast, takes the fragment out of delete mode and
 * reloads the administrator list. Other result codes and network failures trigger nothing here.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class AdministratorsListAdapter$FireAdministratorsCallback implements Callback<RetrofitUtils.BaseResponse> {
    AdministratorsListAdapter$FireAdministratorsCallback(AdministratorsListAdapter administratorsListAdapter) {
        this.adapter = administratorsListAdapter;
    }

    final AdministratorsListAdapter adapter;

    @Override
    public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit retrofit) {
        // getResultCode gets the adapter's context along with the response; only code 0 is
        // handled.
        switch (RetrofitUtils.getResultCode(response, adapter.context)) {
            case 0:
                ShowToastUtil.show(adapter.context, "成功删除公司管理员");
                // The fragment leaves delete mode before the list reloads, so the refreshed rows
                // appear without delete mode.
                adapter.fragment.exitDeleteMode();
                adapter.fragment.refreshAdministrators();
                break;
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
