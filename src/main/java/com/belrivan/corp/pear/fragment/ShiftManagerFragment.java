/*
 * Shows a list of shifts with a staff count for each, and hosts child pages that show or change
 * the staff assigned to a shift. loadShifts sends two requests in parallel, for the shift names
 * and for every staff member with their shift. onLoaded waits for both to finish and then has
 * refreshShifts rebuild the list. Staff data sits in the static staffs list, which all instances
 * and the static query methods share. Child fragments go into a container on a back stack, and the
 * list is shown again and recounted each time that stack empties. putShifts uploads the staff
 * whose beans report a change.
 */
package com.belrivan.corp.pear.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.adapter.ShiftListAdapter;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.EditaleRulesDataBean;
import com.belrivan.corp.pear.bean.RulesItemsAndValuesBean;
import com.belrivan.corp.pear.bean.RulesStyleBean;
import com.belrivan.corp.pear.bean.SimpleShiftInfoBean;
import com.belrivan.corp.pear.bean.StaffsWithShiftBean;
import com.belrivan.corp.pear.bean.request.PutStaffShiftDataRequestBean;
import com.belrivan.corp.pear.bean.response.ShiftsResponseBean;
import com.belrivan.corp.pear.bean.response.StuffsShiftResponseBean;
import com.belrivan.corp.pear.interfaces.RulesShowManager;
import com.belrivan.corp.pear.net.StaffsService;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.widget.LoadingView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 班次管理：班次列表、全部员工的班次，以及各班次的员工
 */
public class ShiftManagerFragment extends BaseFragment implements RulesShowManager, View.OnClickListener {

    // 员工数据为静态，员工 bean 通过静态方法查询修改状态
    static final List<StaffsWithShiftBean> staffs = new ArrayList<>();
    /**
     * Shift id to name, in the order the server returned the shifts, with the no-shift entry put
     * last. A LinkedHashMap keeps a key's first position when it is put again, so if the server
     * already sent id 0, that entry keeps its place and only its name is replaced.
     */
    private final Map<Integer, String> shiftNames = new LinkedHashMap<>();
    private StaffsService staffsService;
    private FragmentManager fragmentManager;
    private TextView mTitle;
    private View mMainContent;
    private RecyclerView mShiftList;
    private LoadingView mLoadingView;
    private String title;
    private OnBackBtnClickListener onBackBtnClickListener;
    /**
     * Counts how many of the two load requests have not yet answered. loadShifts sets it to 2, and
     * onLoaded updates the list only when it reaches 0.
     */
    private int pendingLoads;
    /**
     * Set by either load request when it fails. onLoaded reads it once both have answered, so one
     * failure puts the whole page in the failed state.
     */
    private boolean loadFailed;

    /**
     * Lets the host handle the back button first. Returning true consumes the press, and then
     * onClick neither pops the child stack nor finishes the activity.
     */
    public interface OnBackBtnClickListener {
        boolean onBackPressed();
    }

    /**
     * Every method is an empty default, so callers override only the outcomes they need. putShifts
     * calls either the save pair or the delete pair, depending on its flag.
     */
    public static abstract class saveShiftCallBack {
        public void onSaveSuccess() {
        }

        public void onSaveFailure() {
        }

        public void onDeleteSuccess() {
        }

        public void onDeleteFailure() {
        }
    }

    public static ShiftManagerFragment newInstance() {
        return new ShiftManagerFragment();
    }

    /**
     * True as soon as any bean in the shared list reports a change. The three instance and static
     * aliases below all give this same answer.
     */
    public static boolean hasModifiedStaffs() {
        for (StaffsWithShiftBean staff : staffs) {
            if (staff.isModified()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasModified() {
        return hasModifiedStaffs();
    }

    /**
     * 有员工被选中时为编辑状态
     */
    public static boolean isEditMode() {
        for (StaffsWithShiftBean staff : staffs) {
            if (staff.isChecked()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasModification() {
        return hasModifiedStaffs();
    }

    public boolean isShiftsModified() {
        return hasModifiedStaffs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        staffsService = AttendanceApplication.getStaffsService();
        fragmentManager = getChildFragmentManager();
        // The list is static and outlives any one fragment, so it is emptied here to stop a new
        // instance from showing staff left over from an earlier one.
        staffs.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shift_manager, container, false);
        mTitle = (TextView) view.findViewById(R.id.tv_shift_manager_title);
        mMainContent = view.findViewById(R.id.ll_shift_manager_main);
        mShiftList = (RecyclerView) view.findViewById(R.id.rv_shift_manager_shifts);
        mLoadingView = (LoadingView) view.findViewById(R.id.lv_shift_manager);
        view.findViewById(R.id.tv_shift_manager_back).setOnClickListener(this);
        view.findViewById(R.id.tv_shift_manager_all_staffs).setOnClickListener(this);
        mShiftList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tapping the failed page runs both requests again. Data a successful request stored on
        // the last attempt is replaced only if that request succeeds this time.
        mLoadingView.setOnClickFailedPageListener(new LoadingView.OnClickFailedPageListener() {
            @Override
            public void onClickFailedPage() {
                loadShifts();
            }
        });
        title = getString(R.string.shift_manager_title);
        // With no child fragment left, the main list is shown again with its title. It is rebuilt
        // because the child pages may have moved staff between shifts, which changes the counts.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (fragmentManager.getBackStackEntryCount() == 0) {
                    mMainContent.setVisibility(View.VISIBLE);
                    setTitleText(title);
                    refreshShifts();
                } else {
                    mMainContent.setVisibility(View.GONE);
                }
            }
        });
        setTitleText(title);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here and not in onCreate, because the callbacks end in onLoaded, which
        // needs mLoadingView and mShiftList from onCreateView.
        loadShifts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Emptying the shared list here keeps the static field from holding staff data after the
        // fragment is gone.
        staffs.clear();
    }

    private void loadShifts() {
        // State 1 lasts while the requests run. onLoaded later sets 2 after any failure or 0 on
        // success.
        mLoadingView.setState(1);
        // Set before either request is queued, so the counter already holds 2 when the first
        // callback decrements it.
        pendingLoads = 2;
        loadFailed = false;
        String token = PearUserInfoUtil.getToken();
        String userId = PearUserInfoUtil.getUserId();
        String corporationId = PearUserInfoUtil.getCorporationId();
        staffsService.getShifts(token, userId, corporationId).enqueue(new Callback<ShiftsResponseBean>() {
            @Override
            public void onResponse(Response<ShiftsResponseBean> response, Retrofit retrofit) {
                if (RetrofitUtils.checkResponse(response, context) == 0) {
                    shiftNames.clear();
                    for (SimpleShiftInfoBean shift : response.body().getList()) {
                        shiftNames.put(shift.getShiftId(), shift.getShiftName());
                    }
                    // Added after the server's shifts, so staff with id 0 also get a row. For
                    // example, server shifts 5 and 7 give the order 5, 7, 0.
                    shiftNames.put(getNoShiftId(), getNoShiftName());
                } else {
                    loadFailed = true;
                }
                onLoaded();
            }

            @Override
            public void onFailure(Throwable t) {
                loadFailed = true;
                onLoaded();
            }
        });
        // Runs alongside the shifts request. Each request replaces only its own data, so one can
        // succeed while the other fails.
        staffsService.getStaffsShift(token, userId, corporationId).enqueue(new Callback<StuffsShiftResponseBean>() {
            @Override
            public void onResponse(Response<StuffsShiftResponseBean> response, Retrofit retrofit) {
                if (RetrofitUtils.checkResponse(response, context) == 0) {
                    staffs.clear();
                    for (StaffsWithShiftBean staff : response.body().getList()) {
                        // Staff with no shift get the fixed no-shift name, and then saveSuccess is
                        // called on them. That is the same call putShifts makes after an upload
                        // succeeds.
                        if (staff.getShiftId() == getNoShiftId()) {
                            staff.setShiftName(getNoShiftName());
                            staff.saveSuccess();
                        }
                        staffs.add(staff);
                    }
                } else {
                    loadFailed = true;
                }
                onLoaded();
            }

            @Override
            public void onFailure(Throwable t) {
                loadFailed = true;
                onLoaded();
            }
        });
    }

    private void onLoaded() {
        pendingLoads--;
        // The first answer only decrements the counter. If the view has been destroyed by the time
        // the second arrives, the UI update is skipped.
        if (pendingLoads > 0 || getView() == null) {
            return;
        }
        if (loadFailed) {
            mLoadingView.setState(2);
        } else {
            mLoadingView.setState(0);
            refreshShifts();
        }
    }

    /**
     * 刷新班次列表
     */
    public void refreshShifts() {
        if (mShiftList == null) {
            return;
        }
        // The style is parsed again on every refresh from fixed JSON. It describes the list as
        // SHIFT entries of list type for the adapter.
        RulesStyleBean style = new Gson().fromJson("{\"entryKey\":\"SHIFT\",\"entryName\":\"班次\",\"entryType\":\"shift\","
                + "\"entryValueType\":\"list\",\"operation\":{\"type\":\"shift\",\"operateEntry\":\"shift\"}}", RulesStyleBean.class);
        EditaleRulesDataBean values = new EditaleRulesDataBean();
        List<EditaleRulesDataBean> entries = new ArrayList<>();
        // One row per shift, in shiftNames order. Each row holds the shift id as valueId, a label
        // with the staff count, and one SHIFT_NAME sub-entry with the bare name.
        for (Map.Entry<Integer, String> shift : shiftNames.entrySet()) {
            EditaleRulesDataBean entry = new EditaleRulesDataBean();
            entry.setEntryKey("SHIFT");
            entry.setValueId(shift.getKey());
            // The count comes from the shared staff list at the moment of refresh. For example, a
            // shift named Day with three staff is labelled "Day（3人）", and a shift with no staff
            // shows "（0人）".
            entry.setNewEntryValueThatCannotRevert(shift.getValue() + "（" + getStaffsByShiftId(shift.getKey()).size() + "人）");
            EditaleRulesDataBean name = new EditaleRulesDataBean();
            name.setEntryKey("SHIFT_NAME");
            name.setNewEntryValueThatCannotRevert(shift.getValue());
            List<EditaleRulesDataBean> sub = new ArrayList<>();
            sub.add(name);
            entry.setEditableEntries(sub);
            entries.add(entry);
        }
        values.setEditableEntries(entries);
        // A new adapter is built on every refresh, so each refresh shows the latest names and
        // counts.
        mShiftList.setAdapter(new ShiftListAdapter(getActivity(), this, new RulesItemsAndValuesBean("SHIFT", style, values), mShiftList));
    }

    /**
     * Returns the live map and not a copy. Changes made through it show up in the next
     * refreshShifts.
     */
    public Map<Integer, String> getShiftNames() {
        return shiftNames;
    }

    public String getNoShiftName() {
        return "未分配班次";
    }

    public int getNoShiftId() {
        return 0;
    }

    /**
     * Returns the shared static list itself. Child fragments that change these beans change the
     * same data that putShifts uploads.
     */
    public List<StaffsWithShiftBean> getStaffsWithShift() {
        return staffs;
    }

    /**
     * 某班次的员工
     */
    public List<StaffsWithShiftBean> getStaffsByShiftId(int shiftId) {
        List<StaffsWithShiftBean> list = new ArrayList<>();
        for (StaffsWithShiftBean staff : staffs) {
            if (staff.getShiftId() == shiftId) {
                list.add(staff);
            }
        }
        return list;
    }

    /**
     * 不在某班次的员工（可添加到该班次）
     */
    public List<StaffsWithShiftBean> getStaffsOfShift(int shiftId) {
        // This is the complement of getStaffsByShiftId. For any id, each staff member is in
        // exactly one of the two lists.
        List<StaffsWithShiftBean> list = new ArrayList<>();
        for (StaffsWithShiftBean staff : staffs) {
            if (staff.getShiftId() != shiftId) {
                list.add(staff);
            }
        }
        return list;
    }

    public void setTitleText(String text) {
        if (mTitle != null) {
            mTitle.setText(text);
        }
    }

    public void setOnBackBtnClickListener(OnBackBtnClickListener listener) {
        onBackBtnClickListener = listener;
    }

    /**
     * Replaces whatever child is in the container and records the change on the back stack. A back
     * press then pops it, and the listener set up in onCreateView shows the main list again.
     */
    private void pushFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_shift_manager_child, fragment);
        transaction.addToBackStack(null);
        // This commit can run after the activity has saved its state without throwing. If the
        // state is later restored, the transaction can be lost.
        transaction.commitAllowingStateLoss();
    }

    public void showShiftDetail(String shiftName, int shiftId) {
        pushFragment(OneShiftStaffsFragment.newInstance(shiftName, shiftId));
    }

    /**
     * The title is set before the push. The back stack listener restores the main title once the
     * stack is empty again.
     */
    public void addStaffs(String shiftName, int shiftId) {
        setTitleText("添加" + shiftName + "员工");
        pushFragment(AddStuffShiftFragment.newInstance(shiftId, shiftName));
    }

    /**
     * 进入删除员工状态
     */
    public void deleteStaffs(int shiftId) {
        // Looks up tv_delete anywhere under this fragment's view, which includes child fragments
        // placed in its container. The click is simulated only if that view is visible, so when it
        // is hidden or missing nothing happens.
        View delete = getView() == null ? null : getView().findViewById(R.id.tv_delete);
        if (delete != null && delete.getVisibility() == View.VISIBLE) {
            delete.performClick();
        }
    }

    public void saveShifts(saveShiftCallBack callBack) {
        putShifts(callBack, false);
    }

    public void saveShift(saveShiftCallBack callBack) {
        putShifts(callBack, true);
    }

    /**
     * Both save methods share this upload, and the delete flag only chooses which pair of
     * callbacks is used. If no staff are modified, the request is still sent with an empty list.
     */
    private void putShifts(final saveShiftCallBack callBack, final boolean delete) {
        // A snapshot taken before sending. Only these beans are marked saved on success, so staff
        // changed while the request runs stay modified.
        final List<StaffsWithShiftBean> modified = new ArrayList<>();
        for (StaffsWithShiftBean staff : staffs) {
            if (staff.isModified()) {
                modified.add(staff);
            }
        }
        staffsService.putStaffsShift(PearUserInfoUtil.getToken(), new PutStaffShiftDataRequestBean(modified))
                .enqueue(new Callback<RetrofitUtils.BaseResponse>() {
                    @Override
                    public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit retrofit) {
                        if (RetrofitUtils.checkResponse(response, context) == 0) {
                            for (StaffsWithShiftBean staff : modified) {
                                staff.saveSuccess();
                            }
                            if (delete) {
                                callBack.onDeleteSuccess();
                            } else {
                                callBack.onSaveSuccess();
                            }
                        } else {
                            // A non-zero check result goes through the same failure path as a
                            // network error. Either way the failure callback runs and no bean is
                            // marked saved.
                            onFailure(null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (delete) {
                            callBack.onDeleteFailure();
                        } else {
                            callBack.onSaveFailure();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shift_manager_back:
                // The host listener gets the first chance. After that, an open child page is
                // popped, and only with an empty stack is the activity finished.
                if (onBackBtnClickListener != null && onBackBtnClickListener.onBackPressed()) {
                    return;
                }
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_shift_manager_all_staffs:
                setTitleText("全部员工班次");
                pushFragment(AllStaffsShiftFragment.newInstance());
                break;
        }
    }

    @Override
    public void showRules(String entryKey) {
    }

    @Override
    public void showRule(int index, String entryKey) {
    }

    @Override
    public void setOnMapActivityResultListener(RulesShowManager.OnMapActivityResultListener listener) {
    }
}
