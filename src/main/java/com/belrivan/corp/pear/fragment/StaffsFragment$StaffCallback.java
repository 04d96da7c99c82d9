/*
 * Turns the staff list reply into StaffsBean objects, appends them to the fragment's list and then
 * tells its adapter to update. Each staff arrives as a list of key/value entries. Only the keys
 * tel, nickname and userId are copied, and a later duplicate key overwrites an earlier one. A
 * failure, a null body or a non-zero code leaves the list unchanged.
 */
package com.belrivan.corp.pear.fragment;

import android.text.TextUtils;

import com.belrivan.corp.pear.bean.StaffsBean;
import com.belrivan.corp.pear.bean.response.StaffsResponseBean;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

import timber.log.Timber;

class StaffsFragment$StaffCallback  implements Callback<StaffsResponseBean> {

    StaffsFragment$StaffCallback(StaffsFragment fragment) {
        this.fragment = fragment;
    }

    final StaffsFragment fragment;

    public void onFailure(Throwable t) {
        Timber.d( "onFailure" );
    }

    public void onResponse(Response<StaffsResponseBean> response, Retrofit retrofit) {
        Timber.d("onResponse");
        List<StaffsBean> staffsBeens =

                new ArrayList<>();
        if (response.body() != null && response.body().code == 0) {
            List<List<StaffsResponseBean.DataBean>> dataItems
                    = response.body().getData();
            for (int i = 0; i < dataItems.size(); i++) {
                List<StaffsResponseBean.DataBean> dataItem = dataItems.get(i);

                StaffsBean tempBean = new StaffsBean();

                for (int j = 0; j < dataItem.size(); j++) {
                    if (dataItem.get(j).getKey().equals("tel")) {
                        tempBean.setTel(dataItem.get(j).getValue());

                    } else if (dataItem.get(j).getKey().equals("nickname")) {
                        tempBean.setNickName(dataItem.get(j).getValue());

                    } else if (dataItem.get(j).getKey().equals("userId")) {
                        tempBean.setUserId(dataItem.get(j).getValue());

                    }

                }
                Timber.d("rtrtrt"+tempBean.toString());
                // An empty nickname or the literal string "null" falls back to the phone number,
                // so an entry with tel "123" and nickname "null" is shown as "123".
                if (TextUtils.isEmpty(tempBean.getNickName())){
                    tempBean.setNickName(tempBean.getTel());
                }
                if (tempBean.getNickName().equals("null")){
                    tempBean.setNickName(tempBean.getTel());

                }

                staffsBeens.add(tempBean);

            }
            // All beans are appended in one step after the loop, into the same list the fragment's
            // adapter was built with.
            this.fragment.staffs.addAll(staffsBeens);

            this.fragment.adapter.notifyDataChanged();


        }



    }


}
