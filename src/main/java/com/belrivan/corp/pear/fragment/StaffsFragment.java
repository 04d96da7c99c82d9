/*
 * Shows the corporation's staff in a RecyclerView. After ButterKnife binds the view, loadStaffs
 * starts an asynchronous staff request. It also builds the adapter over a fresh list shared with
 * StaffCallback, which later fills that list and notifies the adapter. The entry key from the
 * arguments is passed to the RulesSetable parent to get the rule versions handed to the adapter.
 */
package com.belrivan.corp.pear.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.adapter.StaffsRecyclerViewAdapter;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.StaffsBean;
import com.belrivan.corp.pear.bean.response.StaffsResponseBean;
import com.belrivan.corp.pear.interfaces.RulesSetable;
import com.belrivan.corp.pear.net.StaffsService;
import com.belrivan.corp.pear.util.PearUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;

public class StaffsFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private Call<StaffsResponseBean> staffsCall;
    private Callback<StaffsResponseBean> staffCallback;
    StaffsRecyclerViewAdapter adapter;
    List<StaffsBean> staffs;
    private String entryKey;
    private RulesSetable listener;

    public StaffsFragment() {
    }

    private void loadStaffs() {
        // A new list is created on each call. The adapter below and the callback both reach this
        // same instance through the staffs field.
        staffs = new ArrayList<>();

        StaffsService staffsService = AttendanceApplication.getStaffsService();
        String authentication = PearUserInfoUtil.getToken();
        String userId = PearUserInfoUtil.getUserId();
        staffsCall = staffsService.getStaffs(authentication, PearUserInfoUtil.getCorporationId(), userId);
        staffCallback = new StaffsFragment$StaffCallback(this);

        // A clone is enqueued, so the stored staffsCall itself stays unexecuted and can be cloned
        // again; a Retrofit call can run only once.
        staffsCall.clone().enqueue(staffCallback);
        // Without a RulesSetable parent no adapter is built here, and the field keeps its previous
        // value.
        if (listener != null) {
            List<String> group=listener.getRuleVersions(entryKey);

            adapter = new StaffsRecyclerViewAdapter(staffs, getContext(),group);
        }
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


    }




    public static StaffsFragment newInstance(String param1) {
        StaffsFragment fragment = new StaffsFragment();
        Bundle args = new Bundle();
        args.putString("entryKey", param1);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof RulesSetable){
            listener=(RulesSetable)getParentFragment();
        }
        entryKey=getArguments().getString("entryKey");
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_staffs, container, false);
        // Views must be bound before loadStaffs runs, because it uses mRecyclerView.
        ButterKnife.bind(this, rootView);

        loadStaffs();


        return rootView;
    }


}
