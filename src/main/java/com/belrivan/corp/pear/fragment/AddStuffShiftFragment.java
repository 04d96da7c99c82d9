/*
 * Lists the staff of one shift, taken from the parent ShiftManagerFragment, and lets the user move
 * ticked staff into this shift. The confirm button writes the shift name and id into each ticked
 * staff bean. If the parent then reports changes, the button asks it to save. While saving, the
 * button is disabled and a Handler-driven runnable animates its text with dots. The save callbacks
 * stop the animation and re-enable the button, and on success they ask the parent to refresh. The
 * button is held in a static field, so setConfirmButtonVisible can toggle it without an instance.
 */
package com.belrivan.corp.pear.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.adapter.AddStuffShiftAdapter;
import com.belrivan.corp.pear.bean.StaffsWithShiftBean;
import com.belrivan.corp.pear.util.ShowToastUtil;

import java.util.List;

/**
 * @Description: 班次员工编辑界面。
 * 采用获取父Fragment的方式进行网络请求操作。
 */

public class AddStuffShiftFragment extends BaseFragment {


    private LinearLayoutManager layoutManager;
    private List<StaffsWithShiftBean> staffs;
    private AddStuffShiftAdapter adapter;
    private int shiftId;
    private String shiftName;
    /**
     * Static, so every instance shares it and it holds whichever button was bound most recently;
     * MyRunnable and setConfirmButtonVisible reach it directly.
     */
    static Button confirmButton;
    ShiftManagerFragment shiftManager;
    Handler handler;
    MyRunnable refreshRunnable;

    public static boolean modifyEnabled = false;

    @Bind(R.id.m_rv_shift_modify)
    RecyclerView mRvShiftModify;

    @OnClick({R.id.m_bt_confirm_modify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_bt_confirm_modify:
                // The beans are moved into this shift and unticked in one pass, before the parent
                // is asked whether anything changed.
                for (StaffsWithShiftBean staff : staffs) {
                    if (staff.isChecked()) {
                        staff.setChecked(false);
                        staff.setShiftName(shiftName);
                        staff.setShiftId(shiftId);
                    }
                }
                if (shiftManager.hasModification()) {
                    // Disabling the button first stops a second save from starting while this one
                    // is in flight; both callbacks turn it back on.
                    confirmButton.setClickable(false);
                    // Starts the dotted saving text; the runnable keeps reposting itself until a
                    // callback removes it.
                    handler.post(refreshRunnable);
                    shiftManager.saveShifts(new ShiftManagerFragment.saveShiftCallBack() {
                        @Override
                        public void onSaveSuccess() {
                            ShowToastUtil.showToast(context, "保存成功", 500);
                            // Removing the pending post stops the animation, and reset sets the
                            // dot count back to zero for the next save.
                            handler.removeCallbacks(refreshRunnable);
                            refreshRunnable.reset();
                            if (confirmButton != null) {
                                confirmButton.setClickable(true);
                                confirmButton.setText("确认修改");
                                shiftManager.refreshShifts();
                            }
                            shiftManager.refreshShifts();

                        }

                        @Override
                        public void onSaveFailure() {
                            ShowToastUtil.showToast(context, "保存失败", 500);
                            handler.removeCallbacks(refreshRunnable);
                            refreshRunnable.reset();
                            if (confirmButton != null) {
                                confirmButton.setClickable(true);
                                confirmButton.setText("确认修改");
                            }
                        }
                    });
                } else {
                    ShowToastUtil.showToast(getContext(), "您暂未进行修改");
                }
                break;
        }
    }

    public static AddStuffShiftFragment newInstance(int shiftId, String shiftName) {
        Bundle bundle = new Bundle();
        bundle.putInt("shiftId", shiftId);
        bundle.putString("shiftName", shiftName);
        AddStuffShiftFragment fragment = new AddStuffShiftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing before any view has been created, since the static button is still null then.
     */
    public static void setConfirmButtonVisible(boolean visible) {
        if (confirmButton != null) {
            if (visible) {
                confirmButton.setVisibility(View.VISIBLE);
            } else {
                confirmButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Handler built with no arguments uses the looper of the creating thread, here the main
        // thread, so the runnable may update the button.
        handler = new Handler();
        refreshRunnable = new MyRunnable(AddStuffShiftFragment.this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater
            , @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must come from newInstance, and the parent fragment must be a
        // ShiftManagerFragment, or the cast fails.
        shiftId = getArguments().getInt("shiftId");
        shiftName = getArguments().getString("shiftName");
        shiftManager = (ShiftManagerFragment) getParentFragment();
        staffs = shiftManager.getStaffsOfShift(shiftId);

        View view = inflater.inflate(R.layout.activity_shiftmodify, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new AddStuffShiftAdapter(staffs);

        //set confirm button local
        confirmButton = (Button) view.findViewById(R.id.m_bt_confirm_modify);

        mRvShiftModify.setAdapter(adapter);
        mRvShiftModify.setLayoutManager(layoutManager);
    }

    /**
     * Static nested class that holds its fragment in owner to reach the handler; the dot count
     * persists between runs until reset.
     */
    static class MyRunnable implements Runnable {
        private String separator;
        private String savingText;
        private int dotCount;
        StringBuilder builder;
        final AddStuffShiftFragment owner;

        MyRunnable(AddStuffShiftFragment owner) {
            this.owner = owner;
            separator = ".";
            savingText = "修改保存中";
            dotCount = 0;
        }

        public void reset() {
            dotCount = 0;
        }

        @Override
        public void run() {
            builder = new StringBuilder();
            builder.append(savingText);
            // The count cycles: from 0 it climbs to 7, then resets to 0. Successive texts
            // therefore show 1, 2, … 7 dots, then none, then 1 again.
            if (dotCount > 6) {
                dotCount = 0;
            } else {
                dotCount++;
            }
            for (int i = 0; i < dotCount; i++) {
                builder.append(separator);
            }
            confirmButton.setText(builder.toString());
            // Reposts itself every 300 ms, so each tick advances the dots once until
            // removeCallbacks is called.
            owner.handler.postDelayed(this, 300);
        }


    }
}
