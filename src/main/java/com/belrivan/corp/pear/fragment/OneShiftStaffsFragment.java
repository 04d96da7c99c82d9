/*
 * Shows the staff of one shift inside a parent ShiftManagerFragment, which owns the staff data and
 * does all adding, deleting, saving and refreshing. onCreate takes the parent, and onCreateView
 * reads the shift name and id from the arguments and fetches that shift's staff from the parent.
 * onViewCreated then builds the list. Tapping the delete label enters an edit mode where the
 * adapter works in operation mode. The modify button moves checked staff to the parent's no-shift
 * group and asks the parent to save, animating the button text until the save finishes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.adapter.OneShiftStaffsAdapter;
import com.belrivan.corp.pear.bean.StaffsWithShiftBean;
import com.belrivan.corp.pear.util.ShowToastUtil;

import java.util.List;

public class OneShiftStaffsFragment extends BaseFragment implements ShiftManagerFragment.OnBackBtnClickListener {

    @Bind(R.id.rv_staffs)
    RecyclerView mRv;
    @Bind(R.id.ll_staffs_shift_operation)
    LinearLayout mStaffsShiftOperation;
    @Bind(R.id.tv_delete)
    TextView mTvDelete;
    @Bind(R.id.blank_view)
    View mBlankView;
    OneShiftStaffsAdapter adapter;
    ShiftManagerFragment shiftManagerFragment;
    /**
     * Static so that setConfirmButtonVisible can reach it without an instance; each onCreateView
     * overwrites it with the button from the newest view.
     */
    static Button confirmButton;
    private String shiftName;
    /**
     * True while the adapter is in operation mode; onBackPressed uses it to decide whether to
     * consume a back press.
     */
    private boolean editing;
    List<StaffsWithShiftBean> staffs;
    private LinearLayoutManager layoutManager;
    int shiftId;
    /**
     * Both are created in onCreate, so OnClick posts and later cancels the same runnable instance.
     */
    Handler handler;
    MyRunnable runnable;

    public static OneShiftStaffsFragment newInstance(String shiftName, int shiftId) {

        Bundle args = new Bundle();
        args.putString("shiftName", shiftName);
        args.putInt("shiftId", shiftId);
        OneShiftStaffsFragment fragment = new OneShiftStaffsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    //设置确认按钮的可见性
    public static void setConfirmButtonVisible(boolean visible){
        // Does nothing before any view has been inflated, because confirmButton is still null.
        if(confirmButton==null)
            return;
        if(visible)
            confirmButton.setVisibility(View.VISIBLE);
        else
            confirmButton.setVisibility(View.GONE);
    }
    //设置班次管理界面的显示模式，是否为编辑模式
    private void setEditMode(boolean edit){
        // Entering edit mode leaves the confirm button's visibility untouched; only leaving it
        // hides the button.
        if(edit){
            mStaffsShiftOperation.setVisibility(View.GONE);
            shiftManagerFragment.setTitleText(shiftName+"删除");
            adapter.setOperationMode(true);
            adapter.refresh();
        }else{
            mStaffsShiftOperation.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
            shiftManagerFragment.setTitleText(shiftName);
            adapter.setOperationMode(false);
            adapter.refresh();
        }
        editing = edit;

    }
    //初始化recyclerview
    private void initRecyclerView(){
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new OneShiftStaffsAdapter(staffs);
        mRv.setAdapter(adapter);
        mRv.setLayoutManager(layoutManager);
        // The delete entry and blank view are hidden for the parent's no-shift group and for a
        // shift with no staff; staffs must be non-null here.
        if(shiftName.equals(shiftManagerFragment.getNoShiftName())){
            mTvDelete.setVisibility(View.GONE);
            mBlankView.setVisibility(View.GONE);
        }
        if(staffs.size()==0){
            mTvDelete.setVisibility(View.GONE);
            mBlankView.setVisibility(View.GONE);
        }
    }
    @Override
    public boolean onBackPressed() {
        // Returns true only when it used the press to leave edit mode; otherwise false leaves the
        // press to the caller.
        if(editing) {
            setEditMode(false);
            return true;
        }
        return false;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires this fragment to be nested in a ShiftManagerFragment; any other parent
        // throws ClassCastException.
        shiftManagerFragment = (ShiftManagerFragment) getParentFragment();
        editing = false;
        handler = new Handler();
        runnable = new MyRunnable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read here rather than in onCreate, so each new view fetches the shift's
        // staff from the parent again; newInstance guarantees the bundle exists.
        Bundle args = getArguments();
        shiftName = args.getString("shiftName");
        shiftId = args.getInt("shiftId");
        staffs = shiftManagerFragment.getStaffsByShiftId(shiftId);
        // Registers for back presses from the parent; onDestroyView removes the registration.
        shiftManagerFragment.setOnBackBtnClickListener(this);
        View view = inflater.inflate(R.layout.fragment_one_shift_staffs, container , false);
        // Looked up by hand because the field is static, and ButterKnife does not bind static
        // fields.
        confirmButton= (Button) view.findViewById(R.id.btn_modify_shift);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick({R.id.ll_add_staffs, R.id.ll_delete_staffs, R.id.tv_delete, R.id.btn_modify_shift})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_add_staffs:
                shiftManagerFragment.addStaffs(shiftName,shiftId);
                break;
            case R.id.ll_delete_staffs:
                shiftManagerFragment.deleteStaffs(shiftId);
                break;
            case R.id.tv_delete:
                setEditMode(true);
                break;
            case R.id.btn_modify_shift:
                // Each checked staff member is unchecked and given the parent's no-shift name and
                // id; unchecked staff keep their shift.
                for (StaffsWithShiftBean bean: staffs ) {
                    if (bean.isChecked()){
                        bean.setChecked(false);
                        //从此班次移到无班次组
                        bean.setShiftName(shiftManagerFragment.getNoShiftName());
                        bean.setShiftId(shiftManagerFragment.getNoShiftId());
                    }
                }
                //有修改时才保存
                if(ShiftManagerFragment.hasModified()) {
                    // Disabling the button before saving stops repeated taps from starting a
                    // second save while the first is pending.
                    confirmButton.setClickable(false);
                    handler.post(runnable);
                    shiftManagerFragment.saveShift(new ShiftManagerFragment.saveShiftCallBack() {
                        @Override
                        public void onDeleteSuccess() {
                            ShowToastUtil.showToastWithDuration(context, "删除成功", 500);
                            //刷新
                            staffs= shiftManagerFragment.getStaffsByShiftId(shiftId);
                            //刷新显示
                            adapter.setStaffs(staffs);
                            // The adapter gets the freshly fetched list before refresh, so the
                            // moved staff disappear from this shift.
                            adapter.refresh();
                            //刷新按钮
                            handler.removeCallbacks(runnable);
                            // removeCallbacks stops the self-reposting animation, and reset
                            // returns the dot count to 0 so the next save starts again from one
                            // dot.
                            runnable.reset();
                            if(confirmButton!=null) {
                                confirmButton.setClickable(true);
                                confirmButton.setText("确认修改");
                            }
                            //刷新班次
                            shiftManagerFragment.refreshShifts();
                            // The delete entry is hidden once the shift is empty, the same rule
                            // initRecyclerView applies.
                            if(staffs.size()==0){
                                mTvDelete.setVisibility(View.GONE);
                                mBlankView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onDeleteFailure() {
                            // On failure the button is restored as on success, but the staff list
                            // is not fetched again and the shifts are not refreshed.
                            handler.removeCallbacks(runnable);
                            runnable.reset();
                            if(confirmButton!=null) {
                                confirmButton.setClickable(true);
                                confirmButton.setText("确认修改");
                            }
                            ShowToastUtil.showToastWithDuration(context,"删除失败",500);
                        }
                    });//删除之后的回调
                }else{
                    ShowToastUtil.showToast(getContext(), "您暂未进行修改");
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();

    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Clearing the listener stops the parent from sending back presses to a fragment whose
        // view is gone.
        shiftManagerFragment.setOnBackBtnClickListener(null);
    }

    /**
     * Animates the confirm button text while a save runs, adding one dot per run and reposting
     * itself every 300 ms until removeCallbacks stops it.
     */
    class MyRunnable implements Runnable{
        private String dot=".";
        private String savingText="修改保存中";
        private  int dotCount=0;
        StringBuilder builder;
        public void reset(){
            dotCount=0;
        }
        @Override
        public void run() {
            builder=new StringBuilder();
            builder.append(savingText);
            // Example: after reset (0), successive runs show 1, 2 and so on up to 7 dots; at 7
            // this check is true, so the next run shows no dots, and the run after that shows 1
            // again.
            if(dotCount>6){
                dotCount=0;
            }else{
                dotCount++;
            }
            for(int i=0;i<dotCount;i++){
                builder.append(dot);
            }
            confirmButton.setText(builder.toString());
            handler.postDelayed(this,300);
        }
    }

}
