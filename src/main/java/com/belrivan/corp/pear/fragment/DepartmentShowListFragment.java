/*
 * Shows one department's contents in a RecyclerView and drives navigation between departments,
 * working inside a parent fragment that implements IScrollControler and supplies both the network
 * access and the user's role. loadOrganization fetches a department through that controller, and
 * its callback hands the result to updateOrganization, which refreshes the adapter, adjusts the
 * function buttons for the role, slides the list in and sets the LoadingView state. Item clicks
 * from the adapter and from the controller come back here and either start another load or, in
 * state 4, move a department under a new parent and finish the activity. onAttach must obtain the
 * controller and onViewCreated must build the adapter before any load or update runs.
 */
package com.belrivan.corp.pear.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.AddStaffToDepartmentActivity;
import com.belrivan.corp.pear.AddSubDepartmentActivity;
import com.belrivan.corp.pear.DepartmentSetActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter;
import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$OnItemClickListener;
import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$ShowOptions;
import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$UserViewHolder;
import com.belrivan.corp.pear.bean.AttdAdminBean;
import com.belrivan.corp.pear.bean.OrganizationBean;
import com.belrivan.corp.pear.bean.OrganizationUserBean;
import com.belrivan.corp.pear.bean.response.OrganizationResponseBean;
import com.belrivan.corp.pear.interfaces.IDepartmentNet;
import com.belrivan.corp.pear.interfaces.IScrollControler;
import com.belrivan.corp.pear.util.Px2RealPxUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.ShowToastUtil;
import com.belrivan.corp.pear.widget.LoadingView;
import com.belrivan.corp.pear.widget.OrganizationStructureControlerView;
import com.zhy.autolayout.AutoLinearLayout;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Its own buttons, the adapter's item callbacks and the controller's selection callback all land
 * in this class. Adapter callbacks are offered to itemClickListener first.
 */
public class DepartmentShowListFragment extends BaseFragment implements View.OnClickListener, DepartmentShowListAdapter$OnItemClickListener, OrganizationStructureControlerView.ItemClickListener {

    @Bind(R.id.attendance_member_list_fragment_recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.attendance_member_list_fragment_add_staff_btn)
    TextView mAddStaffBtn;

    @Bind(R.id.attendance_member_list_fragment_add_department_btn)
    TextView mAddDepartmentBtn;

    @Bind(R.id.attendance_member_list_fragment_department_setting_btn)
    TextView mDepartmentSettingBtn;

    @Bind(R.id.attendance_member_list_fragment_loading_view)
    LoadingView mLoadingView;

    @Bind(R.id.attendance_member_list_fragment_find_btn_field)
    AutoLinearLayout mFuncFroup;

    /**
     * Set only when the parent fragment implements IScrollControler, and cleared in onDetach. Most
     * methods dereference it without a null check, so the fragment must be hosted inside such a
     * parent.
     */
    IScrollControler scrollController;

    /**
     * Applied to the adapter only when onViewCreated builds it, so setShowOptions takes effect
     * only if it is called before the view is created.
     */
    DepartmentShowListAdapter$ShowOptions showOptions;

    private ValueAnimator animator;

    /**
     * Passed to the adapter and tested in onOrganizationOpen, where value 4 turns opening a
     * department into a parent change instead of navigation.
     */
    private int state;
    /**
     * Id of the department being edited; clicks on this same id are refused in onOrganizationOpen
     * and onOrganizationSelect.
     */
    private String organizationDes;
    /**
     * Sent as the current parent when changeParentDepartment asks the server to move
     * organizationDes.
     */
    private String oldParentDepartmentId;
    /**
     * Id of the most recent load request, used by the failed-page retry when no organization has
     * been shown yet.
     */
    private String lastOrganizationIdStr;

    //是否显示功能按钮栏
    private boolean funcBarVisible;

    //为true时不再随角色更改 添加员工按钮文字 与 部门设置按钮
    private boolean buttonsLocked;

    private View rootView;

    /**
     * Created in onViewCreated; onResume and updateOrganization depend on it existing.
     */
    private DepartmentShowListAdapter adapter;

    private FunctionBtnClickListener functionBtnClickListener;

    /**
     * Department currently displayed; null until the first successful load. It is also handed to
     * fetchOrganization and to the button interceptors.
     */
    private OrganizationBean organization;

    /**
     * Given the first chance at each adapter callback; a true result suppresses this fragment's
     * default handling.
     */
    private DepartmentShowListAdapter$OnItemClickListener itemClickListener;

    /**
     * Each method returns true to stop the matching button's default action. It receives the
     * current organization, which is null before the first load.
     */
    public interface FunctionBtnClickListener {

        boolean interceptAddStaff(OrganizationBean organization);

        boolean interceptAddSubDepartment(OrganizationBean organization);

        boolean interceptDepartmentSetting(OrganizationBean organization);

    }

    /**
     * Arguments are read back in onViewCreated under the same keys. This variant also carries the
     * department being moved and its old parent, which changeParentDepartment and the
     * self-selection checks use.
     */
    public static DepartmentShowListFragment newInstance(int state, boolean funcBarVisible, String organizationDes, String oldParentDepartmentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putBoolean("func_bar_visibility", funcBarVisible);
        bundle.putString("organization_des", organizationDes);
        bundle.putString("old_parent_department_id", oldParentDepartmentId);

        DepartmentShowListFragment fragment = new DepartmentShowListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without the two id arguments, onViewCreated falls back to empty strings for organizationDes
     * and oldParentDepartmentId.
     */
    public static DepartmentShowListFragment newInstance(int state, boolean funcBarVisible) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putBoolean("func_bar_visibility", funcBarVisible);

        DepartmentShowListFragment fragment = new DepartmentShowListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Asks the server to move organizationDes from oldParentDepartmentId to organizationId. When
     * checkResponse returns 0, it hands the chosen id and name back to the calling activity with
     * result code 2 and finishes it. Otherwise it shows the body's error message on the failed
     * page, or the HTTP message when there is no body.
     */
    private void changeParentDepartment(final String organizationId, final String organizationName) {
        mLoadingView.setState(1);

        scrollController.getDepartmentNet().modifyDepartmentParent(oldParentDepartmentId, organizationId, organizationDes, new retrofit.Callback<OrganizationResponseBean>() {

            @Override
            public void onResponse(Response<OrganizationResponseBean> response, Retrofit retrofit) {
                // The response can arrive after the view or activity is gone, and mLoadingView is
                // null once ButterKnife.unbind has run.
                if (mLoadingView == null || getActivity() == null) {
                    return;
                }
                switch (RetrofitUtils.checkResponse(response, getContext())) {
                    case 0:
                        Intent intent = new Intent();
                        intent.putExtra("organizationId", organizationId);
                        intent.putExtra("organizationName", organizationName);
                        getActivity().setResult(2, intent);
                        getActivity().finish();
                        ShowToastUtil.show(context, "上级部门修改成功");
                        break;
                    default:
                        if (response.body() != null) {
                            mLoadingView.setFailedPageText(response.body().getErrMsg());
                        } else {
                            mLoadingView.setFailedPageText(response.message());
                        }
                        mLoadingView.setState(2);
                        break;
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mLoadingView == null) {
                    return;
                }
                mLoadingView.setFailedPageText(null);
                mLoadingView.setState(2);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a parent fragment can supply the controller; otherwise it stays null and
        // onViewCreated fails when it registers the item listener.
        if (getParentFragment() instanceof IScrollControler) {
            scrollController = (IScrollControler) getParentFragment();
        }
    }

    @Override
    @OnClick({R.id.attendance_member_list_fragment_add_staff_btn, R.id.attendance_member_list_fragment_add_department_btn, R.id.attendance_member_list_fragment_department_setting_btn})
    public void onClick(View v) {
        // Buttons act only in LoadingView states 0 and 3, which updateOrganization sets once
        // content is shown. In any other state they are ignored, for example 1, set while a
        // request is pending, or 2, set on failure.
        if (mLoadingView.getState() == 0 || mLoadingView.getState() == 3) {
            switch (v.getId()) {
                case R.id.attendance_member_list_fragment_add_staff_btn:
                    if (functionBtnClickListener != null && functionBtnClickListener.interceptAddStaff(organization)) {
                        return;
                    }
                    if (scrollController.getPosition() == 1) {//company admin
                        ShowQrcodeDialogFragment showQrcodeDialogFragment = new ShowQrcodeDialogFragment();
                        showQrcodeDialogFragment.show(getChildFragmentManager(), "showQrcodeDialogFragment");
                    } else {
                        AddStaffToDepartmentActivity.start(getActivity(), organization.getOrganizationId() + "");
                    }
                    break;
                case R.id.attendance_member_list_fragment_add_department_btn:
                    if (functionBtnClickListener != null && functionBtnClickListener.interceptAddSubDepartment(organization)) {
                        return;
                    }
                    if (organization != null) {
                        AddSubDepartmentActivity.start(getActivity(), organization.getOrganizationId() + "", organization.getOrganizationName());
                    }
                    break;
                case R.id.attendance_member_list_fragment_department_setting_btn:
                    if (functionBtnClickListener != null && functionBtnClickListener.interceptDepartmentSetting(organization)) {
                        return;
                    }
                    if (organization != null) {
                        DepartmentSetActivity.start(getActivity(), organization.getOrganizationId() + "",
                                organization.getOrganizationName(), organization.getParentOrganizationId() + "", organization.getParentOrganizationName());
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One animator serves every slide; slideRecyclerView only changes its start and end
        // values. Each frame shifts mRecyclerView horizontally by the current value, and the null
        // check covers frames that run after unbind.
        animator = new ValueAnimator();
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (mRecyclerView != null) {
                    mRecyclerView.setTranslationX(value);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching. ButterKnife.bind then fills the @Bind fields, which stay
        // valid until onDestroyView.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_attendance_member_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped together with the view, so adapter callbacks fall back to the default handling
        // until new listeners are set.
        setItemClickListener((DepartmentShowListAdapter$OnItemClickListener) null);
        setFunctionBtnClickListener((FunctionBtnClickListener) null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        scrollController = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows when the fragment returns to the foreground. adapter exists by then
        // because onViewCreated runs before onResume.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            state = getArguments().getInt("state");
            funcBarVisible = getArguments().getBoolean("func_bar_visibility");
            // getString with a default also covers keys stored with a null value, so these two
            // fields end up non-null whenever arguments exist.
            organizationDes = getArguments().getString("organization_des", "");
            oldParentDepartmentId = getArguments().getString("old_parent_department_id", "");
        }

        // The throwaway FrameLayout only supplies layout params for inflation. The empty-page text
        // is hidden when the function bar is hidden.
        View emptyPageView = LayoutInflater.from(getContext()).inflate(R.layout.empty_page_layout, new FrameLayout(context), false);
        if (!funcBarVisible) {
            emptyPageView.findViewById(R.id.empty_page_layout_txt).setVisibility(View.GONE);
        }
        mLoadingView.setEmptyPage(emptyPageView);
        mLoadingView.setOnClickFailedPageListener(new LoadingView.OnClickFailedPageListener() {
            @Override
            public void onClickFailedPage() {
                // Retries the shown department, or the last requested id if nothing has loaded
                // yet, with refresh true and a slide in from the right.
                String retryId = getOrganization() != null ? getOrganization().getOrganizationId() + "" : lastOrganizationIdStr;
                loadOrganization(retryId, true, false, 1);
            }
        });

        // Lets selections made in the controller reach onItemSelected.
        scrollController.setOnItemClickListener(this);

        adapter = new DepartmentShowListAdapter(getContext(), state, this);
        if (showOptions != null) {
            adapter.setShowOptions(showOptions);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);

        if (funcBarVisible) {
            mFuncFroup.setVisibility(View.VISIBLE);
        } else {
            mFuncFroup.setVisibility(View.GONE);
        }
    }

    public void slideRecyclerView(int diff) {
        // Px2RealPxUtil converts 1080 into a pixel width for this activity. diff 1 animates
        // translationX from +width to 0, so the list enters from the right; diff -1 enters from
        // the left; diff 0 skips the animation.
        int width = (int) Px2RealPxUtil.getRealWidthPxForActivity(getActivity(), 1080.0F);
        if (diff > 0) {
            animator.setIntValues(width, 0);
            animator.start();
        } else if (diff < 0) {
            animator.setIntValues(-width, 0);
            animator.start();
        }
    }

    public void setItemClickListener(DepartmentShowListAdapter$OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShowOptions(DepartmentShowListAdapter$ShowOptions showOptions) {
        this.showOptions = showOptions;
    }

    /**
     * Needs a created view, since the adapter and the buttons are dereferenced. diffPage only
     * selects the slide direction.
     */
    public void updateOrganization(OrganizationBean organization, int diffPage) {
        this.organization = organization;

        adapter.setOrganization(organization);
        adapter.notifyDataSetChanged();

        // The lock blocks these role-based changes. For example, after hideSettingButton, a
        // non-admin role no longer makes the setting button visible again.
        if (!buttonsLocked) {
            if (isCompanyAdmin()) {//是公司管理员角色显示邀新员工加入
                mAddStaffBtn.setText("新员工加入公司");
                mDepartmentSettingBtn.setVisibility(View.GONE);
            } else {
                mAddStaffBtn.setText("添加员工");
                mDepartmentSettingBtn.setVisibility(View.VISIBLE);
            }
        }

        slideRecyclerView(diffPage);

        if (mLoadingView != null) {
            // State 3 for an empty adapter and 0 otherwise; either one re-enables the buttons in
            // onClick.
            if (adapter.getItemCount() == 0) {
                mLoadingView.setState(3);
            } else {
                mLoadingView.setState(0);
            }
        }
    }

    public void setFunctionBtnClickListener(FunctionBtnClickListener functionBtnClickListener) {
        this.functionBtnClickListener = functionBtnClickListener;
    }

    public void setAddStaffText(String text) {
        // Locks the text so that later calls to updateOrganization do not overwrite it with the
        // role-based label.
        buttonsLocked = true;
        mAddStaffBtn.setText(text);
    }


    /**
     * Records the id for retry, puts the loading view into state 1 and fetches through the
     * controller, passing along the current organization. With no controller, nothing is sent and
     * the view stays in state 1. bindScroll decides whether the controller is rebound to the
     * result, and diffPage becomes the slide direction for updateOrganization.
     */
    public void loadOrganization(final String organizationIdStr, boolean refresh, final boolean bindScroll, final int diffPage) {
        lastOrganizationIdStr = organizationIdStr;
        if (mLoadingView != null) {
            mLoadingView.setState(1);
        }
        if (scrollController != null) {
            scrollController.getDepartmentNet().fetchOrganization(organizationIdStr, refresh, true, organization, new Callback<OrganizationResponseBean>() {
                @Override
                public void onResponse(Response<OrganizationResponseBean> response, Retrofit retrofit) {
                    if (mLoadingView != null) {
                        switch (RetrofitUtils.checkResponse(response, getContext())) {
                            case 0:
                                OrganizationBean organization = response.body().getOrganization();
                                // Ids are compared as strings, matching getOrganizationId() + "".
                                // A different id means navigation to another department, which
                                // keeps the parent fields from the response.
                                if (getOrganization() != null && organizationIdStr.equals(getOrganization().getOrganizationId() + "")) {
                                    //重新加载本部门时保留其上级部门
                                    organization.setParentOrganizationId(getOrganization().getParentOrganizationId());
                                    organization.setParentOrganizationName(getOrganization().getParentOrganizationName());
                                }

                                if (bindScroll) {
                                    //使滚动控制器绑定部门结构
                                    scrollController.bindOrganization(organization);
                                }
                                //显示最新的部门结构
                                updateOrganization(organization, diffPage);
                                break;
                            // Result 2 shows the error message from the response body; any other
                            // non-zero result shows the HTTP status code instead.
                            case 2:
                                mLoadingView.setState(2);
                                mLoadingView.setFailedPageText(response.body().getErrMsg());
                                break;
                            default:
                                mLoadingView.setState(2);
                                mLoadingView.setFailedPageText("网络错误:" + response.code());
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    if (mLoadingView != null) {
                        mLoadingView.setState(2);
                    }
                }
            });
        }
    }

    public OrganizationBean getOrganization() {
        return organization;
    }

    @Override
    public void onItemSelected(String organizationResId) {
        // Selections from the controller slide in from the left (-1) and do not rebind it.
        loadOrganization(organizationResId, false, false, -1);
    }

    @Override
    public boolean onUserClick(OrganizationUserBean user) {
        return itemClickListener != null && itemClickListener.onUserClick(user);
    }

    @Override
    public boolean onOrganizationOpen(String id, String name) {
        // Always returns true, so the adapter treats every open as handled. Case 4 is matched
        // wherever it sits in the switch: it uses the click to pick a new parent, refusing the
        // department's own id. Other states navigate into the department and rebind the
        // controller.
        if (itemClickListener == null || !itemClickListener.onOrganizationOpen(id, name)) {
            switch (state) {
                default:
                    loadOrganization(id, false, true, 1);
                    break;
                case 4:
                    if (!organizationDes.equals(id)) {
                        changeParentDepartment(id, name);
                    } else {
                        ShowToastUtil.show(context, "不能将自己设置为上级部门");
                    }
                    break;
            }
        }
        return true;
    }

    @Override
    public boolean onOrganizationSelect(String id, String name) {
        // Refuses organizationDes just as state 4 does, but a valid pick here navigates into the
        // department rather than changing its parent.
        if (itemClickListener == null || !itemClickListener.onOrganizationSelect(id, name)) {
            if (!organizationDes.equals(id)) {
                loadOrganization(id, false, true, 1);
            } else {
                ShowToastUtil.show(context, "不能将子部门设置为上级部门");
            }
        }
        return true;
    }

    @Override
    public boolean onAdminClick(AttdAdminBean admin) {
        return itemClickListener != null && itemClickListener.onAdminClick(admin);
    }

    @Override
    public boolean onUserClickWithHolder(OrganizationUserBean user, DepartmentShowListAdapter$UserViewHolder userViewHolder) {
        return itemClickListener != null && itemClickListener.onUserClickWithHolder(user, userViewHolder);
    }

    public boolean isCompanyAdmin() {
        // Role comes straight from the controller's position, so this requires an attached
        // controller.
        return scrollController.getPosition() == 1;//是公司管理员角色显示邀新员工加入
    }

    public int getUserRole() {
        return scrollController.getPosition();
    }

    /**
     * Also sets the lock, which freezes the add-staff text and setting-button visibility against
     * later role checks.
     */
    public void hideAddDepartmentButton() {
        mAddDepartmentBtn.setVisibility(View.GONE);
        buttonsLocked = true;
    }

    public void hideSettingButton() {
        mDepartmentSettingBtn.setVisibility(View.GONE);
        buttonsLocked = true;
    }

    /**
     * Reloads the shown department without sliding (diff 0) and requires an organization that has
     * already loaded. forceRefreshOrganization differs only by passing refresh true to
     * fetchOrganization.
     */
    public void refreshOrganization() {
        loadOrganization(getOrganization().getOrganizationId() + "", false, false, 0);
    }

    public void forceRefreshOrganization() {
        loadOrganization(getOrganization().getOrganizationId() + "", true, false, 0);
    }

    public IDepartmentNet getDepartmentNet() {
        return scrollController.getDepartmentNet();
    }

}
