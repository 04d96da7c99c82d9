/*
 * Shows the organization tree for picking a new parent department. newInstance packs the
 * department description and the current parent id into the arguments. onCreate reads them back
 * into fields, and createDepartmentFragment passes both to the department list. bindOrganization
 * caches the bound department, and loadOrganization hands it to the network loader with a callback
 * that reports back to this fragment. The back icon closes the host activity.
 */
package com.belrivan.corp.pear.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.OrganizationBean;
import com.belrivan.corp.pear.interfaces.IScrollControler;

public class ModifyParentDepartmentFragment extends OrganizationArchitectureFragment
        implements View.OnClickListener,IScrollControler
{

    protected String organizationDes;
    protected String superDepartmentId;

    public ModifyParentDepartmentFragment() {
    }

    public static ModifyParentDepartmentFragment newInstance(String organizationDes,String superDepartmentId) {

        Bundle args = new Bundle();
        args.putString("organizationDes",organizationDes);
        args.putString("superDepartmentId",superDepartmentId);

        ModifyParentDepartmentFragment fragment = new ModifyParentDepartmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until bindOrganization runs; loadOrganization passes whatever is cached, null included.
     */
    private OrganizationBean department;

    @Override
    public void bindOrganization(OrganizationBean department) {
        super.bindOrganization(department);
        this.department = department;
    }



    @Override
    public void loadOrganization(String organizationId) {
        // No request is made while mLoadingView is null; otherwise the loading state is set before
        // the load starts.
        if (mLoadingView != null) {
            mLoadingView.setState(1);
            getDepartmentNet().loadOrganization(organizationId, false, true, department,new OrganizationArchitectureFragment$OrganizationDataCallBack(this));
        }
    }

    @Override
    protected String getBackText() {
        return "部门设置";
    }

    @Override
    protected DepartmentShowListFragment createDepartmentFragment() {
        return DepartmentShowListFragment.newInstance(4,false,organizationDes,superDepartmentId);
    }

    @Override
    @OnClick({ R.id.tool_bar_back_ic, R.id.organization_image_view_icon })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_back_ic:
                getActivity().finish();
                break;
            // Clicks on the organization icon are accepted but do nothing.
            case R.id.organization_image_view_icon:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Missing keys fall back to empty strings; with no arguments at all, both fields stay
        // null.
        if(args != null){
            organizationDes = args.getString("organizationDes","");
            superDepartmentId = args.getString("superDepartmentId","");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
