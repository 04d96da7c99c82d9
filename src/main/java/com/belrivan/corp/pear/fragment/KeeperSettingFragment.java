/*
 * Sets up the organization screen for choosing attendance keepers. It builds a department list
 * fragment and keeps it in a field. onStart then registers itself as that fragment's button
 * listener, hides the settings and add-department buttons and relabels the add-staff button.
 * Add-staff presses open AddAttdToDepartmentActivity with the organization id. Every other list
 * callback returns true and does nothing else.
 */
package com.belrivan.corp.pear.fragment;

import android.os.Bundle;
import android.view.View;

import com.belrivan.corp.pear.AddAttdToDepartmentActivity;
import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter;
import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$ShowOptions;
import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$UserViewHolder;
import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$OnItemClickListener;
import com.belrivan.corp.pear.bean.AttdAdminBean;
import com.belrivan.corp.pear.bean.OrganizationBean;
import com.belrivan.corp.pear.bean.OrganizationUserBean;

public class KeeperSettingFragment extends OrganizationArchitectureFragment
        implements DepartmentShowListAdapter$OnItemClickListener, DepartmentShowListFragment.FunctionBtnClickListener{

    /**
     * Set only by createDepartmentFragment; onStart dereferences it, so createDepartmentFragment
     * must have run before the first onStart.
     */
    private DepartmentShowListFragment departmentListFragment2;

    public KeeperSettingFragment() {
    }


    /**
     * The arguments bundle is empty, so the fragment carries no state from its creator.
     */
    public static KeeperSettingFragment newInstance2() {
        
        Bundle args = new Bundle();
        
        KeeperSettingFragment fragment = new KeeperSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onAdminClick(AttdAdminBean admin) {
        return true;
    }

    @Override
    public boolean interceptAddStaff(OrganizationBean organization) {

        // Concatenating with an empty string turns the organization id into the String that start
        // receives.
        AddAttdToDepartmentActivity.start(getActivity(), ""+organization.getOrganizationId());

        return true;
    }

    @Override
    public boolean onUserClick(OrganizationUserBean organizationUser) {
        return true;
    }

    @Override
    public boolean onUserClickWithHolder(OrganizationUserBean organizationUser, DepartmentShowListAdapter$UserViewHolder holder) {
        return true;
    }

    @Override
    public boolean onOrganizationOpen(String organizationName, String organizationId) {

        return true;
    }

    @Override
    public boolean interceptAddSubDepartment(OrganizationBean organization) {
        return true;
    }

    @Override
    public boolean onOrganizationSelect(String organizationId, String organizationName) {
        return true;
    }

    @Override
    protected String getTitle() {
        return "考勤员设置";
    }

    @Override
    public boolean interceptDepartmentSetting(OrganizationBean organization) {
        return true;
    }

    @Override
    protected DepartmentShowListFragment createDepartmentFragment() {

        // The list fragment is kept in the field as well as returned, so onStart can configure the
        // same instance the base class shows.
        departmentListFragment2 = DepartmentShowListFragment.newInstance(2, true);

        // canShowPosition returns true for every position, so no row is filtered out.
        departmentListFragment2.setShowOptions(new DepartmentShowListAdapter$ShowOptions() {
            @Override
            public boolean canShowPosition(int position) {
                return true;
            }
        });

        return departmentListFragment2;

    }

    @Override
    public void onStart() {
        // This runs on every start, so the listener and the button changes are applied again each
        // time the fragment starts.
        super.onStart();
        departmentListFragment2.setFunctionBtnClickListener(this);
        departmentListFragment2.hideSettingButton();
        departmentListFragment2.hideAddDepartmentButton();
        departmentListFragment2.setAddStaffText("添加考勤员");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
