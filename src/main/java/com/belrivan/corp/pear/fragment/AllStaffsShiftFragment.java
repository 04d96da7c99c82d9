/*
 * Child fragment of ShiftManagerFragment that lists staff with their shifts and saves changes.
 * onCreateView pulls the shift-name map and staff list from the parent, and onViewCreated hands
 * that list to the adapter. Tapping a row opens ShiftsListFragment, whose confirm callback writes
 * the chosen shift into the same list entry. The save button starts a 300 ms dot animation on a
 * Handler and asks the parent whether anything changed. The animation stops when the parent's save
 * callback reports back, or at once when nothing changed.
 */
package com.belrivan.corp.pear.fragment;

import android.os.Bundle;
import android.os.Handler;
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
import com.belrivan.corp.pear.adapter.AllStaffsShiftAdapter;
import com.belrivan.corp.pear.bean.SimpleShiftInfoBean;
import com.belrivan.corp.pear.bean.StaffsWithShiftBean;
import com.belrivan.corp.pear.util.ShowToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/***
 * 员工班次管理Fragment
 */
public class AllStaffsShiftFragment extends BaseFragment {

    //保存修改按钮
    static Button saveButton;
    /**
     * Filled by the generated binder when onCreateView calls ButterKnife.bind.
     */
    @Bind(R.id.rv_stuffs_shift_list)
    RecyclerView mRvStuffsShiftList;
    /**
     * Created in onCreateView on the UI thread, so the runnables it posts run there too.
     */
    Handler handler;
    //保存修改按钮显示的runnable
    MyRunnable savingRunnable;
    //创建时设置
    AllStaffsShiftAdapter adapter;
    /**
     * Same list object the adapter shows; onSureClick edits its entries in place, so no new list
     * is handed over.
     */
    List<StaffsWithShiftBean> staffs;
    ShiftsListFragment shiftsListFragment;
    private LinearLayoutManager layoutManager;
    /**
     * Shift id to name map taken from the parent; getSimpleShifts reads it each time a row is
     * tapped.
     */
    private Map<Integer, String> shiftNames;
    private ShiftManagerFragment shiftManagerFragment;

    /***
     * 设置保存修改按钮的可见性
     *
     * @param visible true可见，false不可见
     */
    public static void setSaveButtonVisible(boolean visible) {
        // Null until the first onCreateView has run, so calls made before that are ignored.
        if (saveButton==null){
            //空指针直接返回
            return;
        }
        if (visible) {
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.GONE);
        }
    }

    public static AllStaffsShiftFragment newInstance() {

        Bundle args = new Bundle();
        AllStaffsShiftFragment fragment = new AllStaffsShiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds one SimpleShiftInfoBean per map entry, in the map's own iteration order; an empty map
     * gives an empty list. Needs onCreateView to have set shiftNames first, and a null key would
     * fail when unboxed to int.
     */
    final ArrayList<SimpleShiftInfoBean> getSimpleShifts() {
        ArrayList<SimpleShiftInfoBean> shifts = new ArrayList<>();
        int key;
        String value;
        for (Map.Entry<Integer, String> item : shiftNames.entrySet()) {
            key = item.getKey();
            value = item.getValue();
            shifts.add(new SimpleShiftInfoBean(key, value));
        }
        return shifts;
    }

    @OnClick(R.id.bt_save_modification)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save_modification:
                //显示保存修改中
                handler.post(savingRunnable);
                boolean b = shiftManagerFragment.isShiftsModified();
                if (b) {
                    //有修改
                    shiftManagerFragment.saveShifts(new ShiftManagerFragment.saveShiftCallBack() {
                        @Override
                        public void onSaveSuccess() {
                            //保存修改按钮文字复原
                            saveButton.setText("确认修改");
                            //移除保存修改中的事件循环
                            handler.removeCallbacks(savingRunnable);
                            //重置savingRunnable对象
                            savingRunnable.reset();
                            //显示信息
                            ShowToastUtil.showToast(getActivity(), "上传成功");
                        }

                        @Override
                        public void onSaveFailure() {
                            //移除保存修改中的事件循环
                            handler.removeCallbacks(savingRunnable);
                            //重置savingRunnable对象
                            savingRunnable.reset();
                            //保存修改按钮文字复原
                            saveButton.setText("确认修改");
                            //显示信息
                            ShowToastUtil.showToast(getActivity(), "上传失败");
                        }
                    });
                } else {
                    //移除保存修改中的事件循环
                    handler.removeCallbacks(savingRunnable);
                    //重置savingRunnable对象
                    savingRunnable.reset();
                    //保存修改按钮文字复原
                    saveButton.setText("确认修改");
                    //显示信息
                    ShowToastUtil.showToast(getActivity(), "您还没有修改");
                }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shifts_list, container, false);
        ButterKnife.bind(this, view);
        //获取父Fragment shiftManagerFragment对象
        shiftManagerFragment = (ShiftManagerFragment) getParentFragment();
        shiftNames = shiftManagerFragment.getShiftNames();
        //取得员工班次信息bean对象list
        staffs = shiftManagerFragment.getStaffsWithShift();
        //设置保存修改按钮
        saveButton = (Button) view.findViewById(R.id.bt_save_modification);
        //保存修改文字事件循环添加的主线程handler
        handler = new Handler();
        //创建保存修改按钮文字变换的循环runnable
        savingRunnable = new MyRunnable(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on staffs being set in onCreateView, which the lifecycle runs before
        // onViewCreated.
        adapter = new AllStaffsShiftAdapter(staffs);
        adapter.setOnStaffItemClickListener(new AllStaffsShiftAdapter.OnStaffItemClickListener() {
            @Override
            public void onStaffItemClick(int clickShiftId, final int position, String clickShiftName) {
                // The dialog gets a fresh list of shifts built from the map, plus the tapped row's
                // current shift id and name.
                shiftsListFragment = ShiftsListFragment.newInstance(getSimpleShifts(), clickShiftId, clickShiftName);
                shiftsListFragment.show(getFragmentManager(), "shiftsListFragment");
                shiftsListFragment.setOnSureClickListener(new ShiftsListFragment.OnSureClickListener() {
                    @Override
                    public void onSureClick(int shiftID, String shiftName) {
                        // position was captured when the row was tapped; the entry at that index
                        // is updated in place and only that row is redrawn.
                        StaffsWithShiftBean staff = staffs.get(position);
                        staff.setShiftName(shiftName);
                        staff.setShiftId(shiftID);
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        mRvStuffsShiftList.setAdapter(adapter);
        mRvStuffsShiftList.setLayoutManager(layoutManager);
    }

    /**
     * One animation frame: each run shows the title followed by dotCount dots and reschedules
     * itself 300 ms later. After a reset the counts run 1, 2, …, 7, then 0, so the cycle repeats
     * every 2.4 s.
     */
    class MyRunnable implements Runnable {

        /**
         * Used only to reach the fragment's handler when rescheduling.
         */
        final AllStaffsShiftFragment fragment;
        StringBuilder builder;
        private String dot;
        private String title;
        private int dotCount;

        MyRunnable(AllStaffsShiftFragment fragment) {
            this.fragment = fragment;
            //title文字后加的点
            this.dot = ".";
            //初始title
            this.title = "修改保存中";
            //dot重复次数计数
            this.dotCount = 0;
        }

        /**
         * Only the counter is reset; the button text stays at the last frame until a caller sets
         * it.
         */
        public void reset() {
            dotCount = 0;
        }


        @Override
        public void run() {
            builder = new StringBuilder();
            builder.append(title);
            // Example: dotCount 6 becomes 7 and shows seven dots; the next run sees 7, resets to 0
            // and shows the bare title.
            if (dotCount > 6) {
                dotCount = 0;
            } else {
                dotCount++;
            }
            for (int i = 0; i < dotCount; i++) {
                builder.append(dot);
            }
            saveButton.setText(builder.toString());
            // Keeps looping until removeCallbacks is called with this same instance.
            fragment.handler.postDelayed(this, 300);
        }
    }
}
