/*
 * Organization screen whose department list turns a tap on a user row into an action on that staff
 * member. createDepartmentFragment builds the list, registers this fragment as its item listener
 * and lets every position show. A user tap that comes with a holder opens a confirmation dialog
 * whose buttons hand off to the confirm and cancel listeners. onCreate fetches the
 * CorporationsService that the confirm listener later uses to build its request.
 */
package com.belrivan.corp.pear.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$OnItemClickListener;
import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$UserViewHolder;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.AttdAdminBean;
import com.belrivan.corp.pear.bean.OrganizationUserBean;
import com.belrivan.corp.pear.net.CorporationsService;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Call;

public class UnemployStaffFragment extends OrganizationArchitectureFragment implements DepartmentShowListAdapter$OnItemClickListener {
    private DepartmentShowListFragment departmentListFragment3;
    /**
     * Package-visible, like removeEmployeeCall, because
     * UnemployStaffFragment$ConfirmRemoveListener reads the service and stores its latest call
     * here.
     */
    CorporationsService corporationsService;
    Call<RetrofitUtils.BaseResponse> removeEmployeeCall;

    /**
     * The arguments bundle is empty; it only gives the fragment a non-null argument set.
     */
    public static UnemployStaffFragment newInstance3() {
        Bundle args = new Bundle();

        UnemployStaffFragment fragment = new UnemployStaffFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initService() {
        corporationsService = AttendanceApplication.getInstance().getCorporationsService();
    }

    @Override
    public boolean onAdminClick(AttdAdminBean attdAdminBean) {
        return true;
    }

    @Override
    public boolean onUserClick(OrganizationUserBean user) {
        return true;
    }

    @Override
    public boolean onUserClickWithHolder(final OrganizationUserBean user, final DepartmentShowListAdapter$UserViewHolder holder) {
        // The row is marked as deleting before the choice is made; the confirm path's callback
        // later deletes the user or clears that flag. The message inserts the user's first name
        // into the string resource.
        holder.setDeleting(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.re_employment_staff));
        builder.setMessage(String.format(getResources().getString(R.string.re_employment_staff_is), user.getFirstName()));
        builder.setPositiveButton(String.format(getResources().getString(R.string.operation_confirm)), new UnemployStaffFragment$ConfirmRemoveListener(this, holder, user));
        builder.setNegativeButton(String.format(getResources().getString(R.string.operation_cancel)), new UnemployStaffFragment$CancelRemoveListener(this, holder));
        builder.create().show();
        return true;
    }

    @Override
    public boolean onOrganizationOpen(String organizationId, String organizationName) {
        return false;
    }

    @Override
    public boolean onOrganizationSelect(String organizationId, String organizationName) {
        return false;
    }

    @Override
    protected String getTitle() {
        return "解雇员工";
    }

    @Override
    protected DepartmentShowListFragment createDepartmentFragment() {
        departmentListFragment3 = DepartmentShowListFragment.newInstance(1, false);
        departmentListFragment3.setItemClickListener(this);
        departmentListFragment3.setShowOptions(new UnemployStaffFragment$ShowAllPositionsOptions(this));
        return departmentListFragment3;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initService();
    }
}
