/*
 * Reuses the parent's organisation member picker, but on submit it sends the ticked users' ids to
 * the corporations service as corp_admin positions instead of adding them to a department. The
 * token, user id and corporation id are read from PearUserInfoUtil at submit time, and the request
 * runs asynchronously. A success state shows a toast, returns result 6 and closes the activity.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.OrganizationUserBean;
import com.belrivan.corp.pear.bean.request.FireStaffsPositionRequestBean;
import com.belrivan.corp.pear.net.CorporationsService;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.ShowToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * @Description: 企业创建管理员的页面，继承自AddStuffToDepartmentFragment，
 * 只有选中员工后进行的保存操作比较独特，需要采用另一个接口进行数据的改变。
 */
public class AddAdministratorFragment extends AddStuffToDepartmentFragment {


    /**
     * Call and callback for the position request; both are rebuilt on every submit, so only the
     * latest pair is kept.
     */
    private Call<BaseResponse> employCall;
    private Callback<BaseResponse> employCallback;
    private CorporationsService corporationsService;

    /**
     * 创建管理员页面实例
     */
    public static AddAdministratorFragment newAdministratorInstance(){
        AddAdministratorFragment fragment = new AddAdministratorFragment();

        return fragment;
    }

    /**
     * 以下方法为修改标题
     */
    @Override
    protected String getTitle() {
        return "增加公司管理员";
    }

    /**
     * 设置返回按钮内容
     */
    @Override
    protected String getBackText() {
        return "返回";
    }

    /**
     * Relies on organization having been set by bindOrganization; ids are kept as integers here,
     * unlike the parent's string list.
     */
    @Override
    protected void submit() {
        List<Integer> userIds = new ArrayList<>();
        for(OrganizationUserBean member:organization.getUsers()){
            if(member.isChecked()){
                userIds.add(member.getUserId());
            }
        }

        // 检查是否选择了员工
        if(userIds.size()>0){
            corporationsService = AttendanceApplication.getCorporationsService();
            String token = PearUserInfoUtil.getToken();
            String id = PearUserInfoUtil.getUserId();
            String corpId = PearUserInfoUtil.getCorporationId();
            // 打包数据后传入服务器保存，职位为公司管理员
            FireStaffsPositionRequestBean requestBean = new FireStaffsPositionRequestBean(userIds,id,"corp_admin",corpId);
            employCall = corporationsService.employStaffsPosition(token,id,requestBean);
            employCallback = new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    // Only state 0 is acted on; any other state leaves the page open with no
                    // further action here.
                    int netState = RetrofitUtils.getResponseState(response, context);
                    switch (netState) {
                        case 0:
                            ShowToastUtil.showToast(context, "增加公司管理员成功");
                            // The reply can arrive after the fragment has left its activity, so
                            // the activity is checked before setting result 6 and finishing.
                            if (getActivity() != null) {
                                getActivity().setResult(6);
                                getActivity().finish();
                            }
                            break;
                    }
                }

                @Override
                public void onFailure(Throwable t) {

                }
            };

            // A Retrofit call can run only once, so a clone is enqueued and the stored employCall
            // itself is never executed.
            employCall.clone().enqueue(employCallback);
        }
        else {
            ShowToastUtil.showToast(getContext(),"您还没有选择员工哦~~");
        }

    }
}
