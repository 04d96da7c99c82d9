/*
 * Lists a corporation's administrators and runs a delete mode over them inside
 * AdministratorSetActivity. onCreateView binds the views and builds the adapter over an empty
 * list. It then requests the staff holding the corp_admin position, using the stored token,
 * corporation id and user id. The callback swaps in the result and tells the activity whether to
 * show its delete control. Public methods switch the adapter's checkboxes, the cancel label and
 * the activity's buttons in and out of delete mode.
 */
package com.belrivan.corp.pear.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.belrivan.corp.pear.AdministratorSetActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.adapter.AdministratorsListAdapter;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.PersonalInfoBean;
import com.belrivan.corp.pear.bean.response.CorpPositionStaffsBean;
import com.belrivan.corp.pear.net.CorporationsService;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;

public class AdministratorSetFragment extends BaseFragment {
    @Bind(R.id.recyclerView_final)
    RecyclerViewFinal mRecyclerViewFinal;
    @Bind(R.id.tv_cancel_del)
    TextView mTvCancelDel;
    @Bind(R.id.lv_administrator_list)
    LoadingView mLv;


        private CorporationsService service;
    private Call<CorpPositionStaffsBean> userPositionCall;
    private Callback<CorpPositionStaffsBean> positionCallback;
        List<PersonalInfoBean> staffList;
        AdministratorsListAdapter adapter;
    private AdministratorSetActivity activity;

    public static AdministratorSetFragment newInstance() {
        return new AdministratorSetFragment();
    }

    private void setupRecyclerView() {
                // The loading view stays in state 1 until the callback moves it to another state.
                mLv.setState(1);
                staffList = new ArrayList<>();
                adapter = new AdministratorsListAdapter(staffList, context, this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                mRecyclerViewFinal.setLayoutManager(layoutManager);
                mRecyclerViewFinal.setAdapter(adapter);
        // The cast assumes the host context is an AdministratorSetActivity; the notify, add,
        // remove and exit methods use this field afterwards.
        activity = (AdministratorSetActivity) context;
    }

    final void notifyEmptyList() {
        activity.hideDelete();
    }

    final void notifyNonEmptyList() {
        activity.showDelete();
    }

    private void loadAdministrators() {
        service = AttendanceApplication.getCorporationsService();
        String authCode = PearUserInfoUtil.getToken();
        String instId = PearUserInfoUtil.getCorporationId();
        String userId = PearUserInfoUtil.getUserId();
        Map<String, String> args = new HashMap<>();
        // The corporation id goes both into the query map and, as instId, into the call itself.
        args.put("organizationId",instId);
        args.put("position","corp_admin");
        args.put("userId", userId);
        userPositionCall = service.getUserPosition(authCode, instId, args);
        positionCallback = new AdministratorSetFragment$AdministratorListCallback(this);
        // A Retrofit Call can run only once, so a clone is enqueued and the stored call is left
        // unexecuted.
        userPositionCall.clone().enqueue(positionCallback);
    }

    @OnClick({R.id.administrator_set_back, R.id.tv_cancel_del})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.administrator_set_back:
                getActivity().finish();
                break;
            case R.id.tv_cancel_del:
                exitDeleteMode();
                break;
            default:
                break;
        }
    }

    public void resetAdapter() {
        // Does nothing before setupRecyclerView has created the adapter.
        if (adapter != null) {
            adapter.fireSelectedStaffs();
        }
    }

    public void onAdminAdded() {
        activity.hideAffirmDelete();
    }

    public void onAdminRemoved() {
        activity.showAffirmDelete();
    }

    public void enterDeleteMode() {
        // Both delete-mode methods do nothing before the adapter exists; exiting also brings back
        // the activity's add buttons.
        if (adapter != null) {
            adapter.showCheckBoxes();
            mTvCancelDel.setVisibility(View.VISIBLE);
        }
    }

    public void exitDeleteMode() {
        if (adapter != null) {
            adapter.hideCheckBoxes();
            mTvCancelDel.setVisibility(View.GONE);
            activity.showAddButtons();
        }
    }

    /**
     * Reissues the whole query; the callback then replaces the list and the adapter's data.
     */
    public void refreshAdministrators() {
        loadAdministrators();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_administrator_setting, container, false);
        ButterKnife.bind(this, view);
        // Order matters here: setupRecyclerView needs the bound views and creates the adapter and
        // activity reference that the callback later uses.
        setupRecyclerView();
        loadAdministrators();
        return view;
    }
}
