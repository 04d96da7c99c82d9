/*
 * Hosts the fragment that adds or edits a department. start passes department and
 * parent-department ids and names as extras, using request code 0. onCreate reads them back, pads
 * the container under a translucent status bar and adds a fragment only when the container holds
 * none. A result with code 2 and data is forwarded to that fragment as its new parent.
 * getDepartmentNet returns the instance from OrganizationNetProxy.getInstance.
 */
package com.belrivan.corp.pear;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivan.corp.pear.fragment.DepartmentSetFragment;
import com.belrivan.corp.pear.interfaces.IDepartmentNet;
import com.belrivan.corp.pear.proxy.OrganizationNetProxy;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * 部门添加和编辑
 */

public class DepartmentSetActivity extends BaseActivity {
    @Bind(R.id.fl_size_container)
    AutoFrameLayout mContainer;

    /**
     * Assigned by showDepartmentSetFragment or, after recreation, by the lookup in onCreate;
     * onActivityResult calls it directly.
     */
    private DepartmentSetFragment departmentSetFragment;

    /**
     * Each extra may be null; onCreate reads them back under the same keys.
     */
    public static void start(Activity activity,String departmentId, String departmentName, String superDepartmentId, String superDepartmentName) {
        Intent intent = new Intent(activity, DepartmentSetActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("departmentName", departmentName);
        intent.putExtra("superDepartmentName", superDepartmentName);
        intent.putExtra("superDepartmentId", superDepartmentId);
        activity.startActivityForResult(intent, 0);
    }

    private void showDepartmentSetFragment(String departmentId, String departmentName, String superDepartmentId, String superDepartmentName){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        departmentSetFragment = DepartmentSetFragment.newInstance(departmentId, departmentName, superDepartmentId, superDepartmentName);
        transaction.add(R.id.fl_size_container, departmentSetFragment);
        // commitAllowingStateLoss lets the add proceed even after state has been saved, accepting
        // that such a change can be lost on restore.
        transaction.commitAllowingStateLoss();
    }
    public IDepartmentNet getDepartmentNet(){
        IDepartmentNet departmentNet = OrganizationNetProxy.getInstance();
        return departmentNet;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with result code 2 and non-null data carries organizationId and
        // organizationName, which become the fragment's parent department; any other result is
        // ignored.
        if(requestCode==0 && resultCode == 2 && data!=null){
            String superDepartmentId = data.getStringExtra("organizationId");
            String superDepartmentName = data.getStringExtra("organizationName");
            departmentSetFragment.setSuperDepartment(superDepartmentId, superDepartmentName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_set);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String departmentName = intent.getStringExtra("departmentName");
        String departmentId = intent.getStringExtra("departmentId");
        String superDepartmentName = intent.getStringExtra("superDepartmentName");
        String superDepartmentId = intent.getStringExtra("superDepartmentId");
        if(isTranslucentStatusEnabled()){
            mContainer.setPadding(0, getStatusBarHeight(),0,0);
        }

        // After recreation the fragment manager restores the fragment into the container, so
        // reusing it keeps a second copy from being stacked on top.
        departmentSetFragment = (DepartmentSetFragment) getSupportFragmentManager().findFragmentById(R.id.fl_size_container);
        if(departmentSetFragment == null){
            showDepartmentSetFragment(departmentId, departmentName, superDepartmentId, superDepartmentName);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
