/*
 * RecyclerView adapter for the administrator list, with a delete mode. Rows are inflated and
 * filled through data binding. Each bound row's check box is recorded so that showCheckBoxes and
 * hideCheckBoxes can switch all of them, and row holders collect checked user ids into
 * selectedUserIds. fireSelectedStaffs sends those ids with the current user's token and
 * corporation id through CorporationsService, and FireAdministratorsCallback handles the reply.
 * context, selectedUserIds, personalInfoList and fragment are package-private because the holder
 * and the callback read them directly.
 */
package com.belrivan.corp.pear.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.PersonalInfoBean;
import com.belrivan.corp.pear.bean.request.FireStaffsPositionRequestBean;
import com.belrivan.corp.pear.databinding.ItemAdministratorSetFragmentBinding;
import com.belrivan.corp.pear.fragment.AdministratorSetFragment;
import com.belrivan.corp.pear.net.CorporationsService;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.ShowToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;

public class AdministratorsListAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Holds integer ids parsed from PersonalInfoBean user ids; holder clicks fill it,
     * hideCheckBoxes clears it and fireSelectedStaffs sends it.
     */
    List<Integer> selectedUserIds; // 将要删除的员工列表

    // 接口变量
    private CorporationsService corpService;
    /**
     * Stored as a template; a clone is enqueued because a Retrofit Call can run only once.
     */
    private Call<RetrofitUtils.BaseResponse> call;
    private Callback<RetrofitUtils.BaseResponse> callback;

    /**
     * Appended on every bind, so a recycled holder can appear more than once; setting the same
     * visibility twice has no further effect.
     */
    private List<CheckBox> checkBoxes;      //全部的checkbox列表，在显示和隐藏checkbox方法中使用

    List<PersonalInfoBean> personalInfoList;
    AdministratorSetFragment fragment;  // 执行回调

    // 构造函数
    public AdministratorsListAdapter(List<PersonalInfoBean> personalInfoList, Context context, AdministratorSetFragment fragment) {
        this.personalInfoList = personalInfoList;
        this.context = context;
        this.fragment = fragment;

        selectedUserIds = new ArrayList<>();
        checkBoxes = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.personalInfoList == null ? 0 : personalInfoList.size();
    }

    public AdministratorsListAdapter$BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // There is one row type, so every row gets the same holder class.
        View view = LayoutInflater.from(context).inflate(R.layout.item_administrator_set_fragment, null);
        return new AdministratorsListAdapter$BaseViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AdministratorsListAdapter$BaseViewHolder) holder, position);
    }

    public void bindItem(final AdministratorsListAdapter$BaseViewHolder holder, final int position) {
        // The row's binding is looked up from the holder's view on each bind, so a recycled row
        // shows the new position's bean.
        final ItemAdministratorSetFragmentBinding binding = DataBindingUtil.bind(holder.itemView);
        // 24 为布局中数据变量的 BR 编号
        binding.setVariable(24, personalInfoList.get(position));
        //接下来可以这样，也能显示数据，省略了采用配置类的方式
        binding.setPersonalInfo(personalInfoList.get(position));

        if (holder instanceof AdministratorsListAdapter$BaseViewHolder) {
            ((AdministratorsListAdapter$BaseViewHolder) holder).mUserHeadImageView.setUserName(personalInfoList.get(position).getFirstName());
            ((AdministratorsListAdapter$BaseViewHolder) holder).mUserHeadImageView.setImgUrl(personalInfoList.get(position).getHeadImgUrl());

            //下面这一句是为了显示和隐藏checkbox能够使用
            checkBoxes.add(((AdministratorsListAdapter$BaseViewHolder) holder).checkBox);
        }
    }

    public void setPersonalInfoList(List<PersonalInfoBean> personalInfoList) {
        this.personalInfoList.clear();
        this.personalInfoList = personalInfoList;
        // Tells the RecyclerView to rebind every row from the new list.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void showCheckBoxes() {
        // Only check boxes from rows bound so far are in the list.
        for (int i = 0; i < checkBoxes.size(); i++) {
            checkBoxes.get(i).setVisibility(View.VISIBLE);
        }
    }

    public void hideCheckBoxes() {
        for (int i = 0; i < checkBoxes.size(); i++) {
            // setChecked does not go through performClick, so the holder's OnClick does not run;
            // this is why selectedUserIds is cleared explicitly below.
            checkBoxes.get(i).setChecked(false);
            checkBoxes.get(i).setVisibility(View.GONE);
        }
        selectedUserIds.clear();
    }

    // 解雇管理员
    public void fireSelectedStaffs() {

        // The service is fetched again on every call.
        corpService = AttendanceApplication.getCorporationsService();

        String token = PearUserInfoUtil.getToken();
        String userId = PearUserInfoUtil.getUserId();
        String corporationId = PearUserInfoUtil.getCorporationId();
        String operation = "corp_admin";
        String operatorId = PearUserInfoUtil.getUserId() == null? userId : PearUserInfoUtil.getUserId();

        final FireStaffsPositionRequestBean fireRequest = new FireStaffsPositionRequestBean(selectedUserIds, operatorId, operation, corporationId);

        callback = new AdministratorsListAdapter$FireAdministratorsCallback(this);

        // With no selection, the user sees a toast and no request is sent.
        if (selectedUserIds.size() != 0) {
            call = corpService.fireStaffsPosition(token, userId, fireRequest);
            // The clone runs while call stays unexecuted.
            call.clone().enqueue(callback);
        } else {
            ShowToastUtil.show(context, "您还没有选择员工哦~~");
        }
    }
}
