/*
 * Variant of the department member picker that registers the ticked users as attendants of the
 * department named by the organizationDes argument. On submit the checked ids are sent as strings
 * through the department network helper. On success it shows a toast, returns result 5, unticks
 * the users and finishes the activity.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;
import android.os.Bundle;

import com.belrivan.corp.pear.bean.OrganizationUserBean;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.ShowToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * @Description:仅用于部门添加考勤员
 */

public class AddAttdToDepartmentFragment extends AddStuffToDepartmentFragment {

    /**
     * Stores the department description under organizationDes, which the parent's onCreate reads
     * into organizationDesc.
     */
    public static AddAttdToDepartmentFragment newAttdInstance(String organizationDes) {
        Bundle bundle = new Bundle();
        bundle.putString("organizationDes", organizationDes);
        AddAttdToDepartmentFragment fragment = new AddAttdToDepartmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 以下方法为修改标题
     */
    @Override
    protected String getTitle() {
        return "添加考勤员";
    }


    @Override
    protected void submit() {
        // There is no emptiness check here: with nothing ticked, an empty list is still sent.
        List<String> userIds = new ArrayList<>();
        for (OrganizationUserBean member : organization.getUsers()) {
            if (member.isChecked()) {
                userIds.add("" + member.getUserId());
            }
        }

        getDepartmentNet().addAttendants(organizationDesc, userIds, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                switch (RetrofitUtils.getResponseState(response, getContext())) {
                    case 0:
                        // Breaking out when detached skips the toast, the untick and the finish,
                        // since these rely on the fragment still being attached.
                        if (getActivity() == null) {
                            break;
                        }
                        ShowToastUtil.showToast(getContext(), "考勤员添加成功");
                        getActivity().setResult(5);
                        //状态重置
                        for (OrganizationUserBean member : organization.getUsers()) {
                            if (member.isChecked()) {
                                member.setChecked(false);
                            }
                        }

                        getActivity().finish();
                        break;
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }

        });
    }
}
