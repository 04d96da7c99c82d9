/*
 * Shows an organization hierarchy in a scroll container above a child department list, with a
 * header shaped by overridable hooks. onAttach takes the network proxy and registers for key
 * events with a BaseActivity host; onViewCreated sets up the header, adds the child list, then
 * starts the load. The callback adds the returned organization as a level in the scroll container
 * and hands it to the child list. Back key presses step up one level while more than one level is
 * shown, and onDetach removes the key listener.
 */
package com.belrivan.corp.pear.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.BaseActivity;
import com.belrivan.corp.pear.BaseActivity.MyOnKeyDownListener;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.OrganizationBean;
import com.belrivan.corp.pear.interfaces.IDepartmentNet;
import com.belrivan.corp.pear.interfaces.IScrollControler;
import com.belrivan.corp.pear.proxy.OrganizationNetProxy;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.widget.LoadingView;
import com.belrivan.corp.pear.widget.OrganizationStructureControlerView;
import com.belrivan.corp.pear.widget.OrganizationStructureControlerView.ItemClickListener;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrganizationArchitectureFragment extends BaseFragment implements
        View.OnClickListener, BaseActivity.MyOnKeyDownListener, IScrollControler {
    @Bind(R.id.search_view)
    public EditText mSearchView;
    @Bind(R.id.back_btn)
    public AutoRelativeLayout mBackBtn;
    @Bind(R.id.scroll_container)
    public OrganizationStructureControlerView mScrollContainer;
    @Bind(R.id.department_container)
    public AutoFrameLayout mDepartmentContainer;
    @Bind(R.id.done_btn)
    public AutoFrameLayout mDoneBtn;
    @Bind(R.id.loading_view)
    public LoadingView mLoadingView;
    @Bind(R.id.title_text)
    public TextView mTitleText;
    @Bind(R.id.back_text)
    public TextView mBackText;
    /**
     * Assigned in onViewCreated before the first load starts, so the data callback can pass the
     * organization to it; it is null before then.
     */
    DepartmentShowListFragment departmentListFragment;
    /**
     * Set in onAttach; loadOrganization uses it, so loads can only start after attachment.
     */
    protected IDepartmentNet departmentNet;
    private BaseActivity activity;
    private String userId;


    /**
     * Subclasses may supply another list; this one is built with arguments 1 and true and hides
     * position 1 through the show options.
     */
    protected DepartmentShowListFragment createDepartmentFragment(){
        DepartmentShowListFragment fragment=DepartmentShowListFragment.newInstance(1,true);
        fragment.setShowOptions(new OrganizationArchitectureFragment$PositionShowOptions(this));
        return fragment;
    }

    public static OrganizationArchitectureFragment newInstance() {
        Bundle bundle = new Bundle();
        OrganizationArchitectureFragment fragment = new OrganizationArchitectureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setOnItemClickListener(OrganizationStructureControlerView.ItemClickListener listener) {
        mScrollContainer.setItemClickListener(listener);
    }

    @Override
    public void bindOrganization(OrganizationBean bean) {
        mScrollContainer.addLevel(bean);
    }

    protected String getTitle(){
        return "\u7ec4\u7ec7\u67b6\u6784";
    }

    /**
     * Does nothing while views are unbound; otherwise it puts the loading view in state 1 and
     * fetches with a callback that later moves it to state 0 or 2.
     */
    public void loadOrganization(String userId) {
        if (mLoadingView != null) {
            mLoadingView.setState(1);
            departmentNet.fetchOrganization(userId,false,true,null,new OrganizationArchitectureFragment$OrganizationDataCallBack(this));
        }
    }

    protected String getBackText(){
        return "";
    }

    protected boolean hasDoneButton(){
        return false;
    }

    protected String getDoneText(){
        return "";
    }

    /**
     * Stores the current user id in the field but passes the corporation id to loadOrganization as
     * the id to fetch.
     */
    public void loadUserOrganization(){
        userId = PearUserInfoUtil.getUserId();
        loadOrganization(PearUserInfoUtil.getCorporationId());
    }

    @Override
    public IDepartmentNet getDepartmentNet() {
        return departmentNet;
    }

    @Override
    public int getPosition() {
        return mScrollContainer.getHierarchyCount();
    }

    // Consumes the key by stepping back one level while a sub-level is shown.
    @Override
    public boolean onKeyDown() {
        boolean ret = false;
        // At one level or fewer it returns false and leaves the key unconsumed.
        if (mScrollContainer.getHierarchyCount() > 1) {
            mScrollContainer.navigateBack();
            ret = true;
        }
        return ret;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        departmentNet = OrganizationNetProxy.getInstance();
        // A host that is not a BaseActivity leaves activity null, so there is no registration and
        // onDetach skips removal.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            activity.addOnKeyDownListener(this);
        }
    }

    /**
     * Registered both by annotation and through the binder's debounced listener; only back_btn has
     * an effect here, finishing the host activity, and other ids are ignored.
     */
    @Override
    @OnClick(R.id.back_btn)
    public void onClick(View v){
        switch(v.getId()){
            case R.id.back_btn:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_organization_architecture, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so fetch responses arriving afterwards find mLoadingView null
        // and are ignored.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity.removeOnKeyDownListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Empty hook results keep the layout's own text; the done text is likewise set only when
        // non-empty, and only if the done button is shown.
        if(!TextUtils.isEmpty(getBackText())){
            mBackText.setText(getBackText());
        }

        if(hasDoneButton()){
            mDoneBtn.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(getDoneText())){
                TextView doneText = (TextView)mDoneBtn.findViewById(R.id.done_text);
                doneText.setText(getDoneText());
            }
        }else{
            mDoneBtn.setVisibility(View.GONE);
        }

        String title = getTitle();
        if(title==null){
            mTitleText.setText("");
        }else{
            mTitleText.setText(title);
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        departmentListFragment=createDepartmentFragment();
        transaction.add(R.id.department_container, departmentListFragment);
        // commitAllowingStateLoss avoids an exception when the host's state has already been
        // saved.
        transaction.commitAllowingStateLoss();

        // The retry listener is set before the first load so a failed page can be tapped to
        // reload.
        mLoadingView.setOnClickFailedPageListener(new OrganizationArchitectureFragment$ReloadOnFailedPageListener(this));
        loadUserOrganization();
    }

    /**
     * Forces the child list to refresh only when isAtTopLevel reports false; at the top level
     * nothing happens.
     */
    public void goBack(){
        if(!isAtTopLevel()){
            departmentListFragment.forceRefreshOrganization();
        }
    }

    public void popHierarchy(){
        mScrollContainer.navigateBack();
    }

    /**
     * Returns whatever revertIfUnrelated on the scroll container reports, and the call is made
     * each time this is asked, including from goBack.
     */
    public boolean isAtTopLevel(){
        return mScrollContainer.revertIfUnrelated();
    }

}
