/*
 * Shows one of two organization screens, chosen by the OPERATION intent extra, and forwards
 * activity results to it. onCreate sets a translucent status bar, binds views and calls
 * setupFragment. setupFragment pads the container and replaces its content with the chosen
 * fragment. That fragment is kept in organizationFragment, typed as
 * OrganizationArchitectureFragment, so onActivityResult can call its navigation methods.
 */
package com.belrivan.corp.pear;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivan.corp.pear.fragment.KeeperSettingFragment;
import com.belrivan.corp.pear.fragment.OrganizationArchitectureFragment;
import com.belrivan.corp.pear.fragment.UnemployStaffFragment;

public class EmployeeManagerActivity extends BaseActivity {

    @Bind(R.id.fl_container)
    FrameLayout mFlContainer;
    private OrganizationArchitectureFragment organizationFragment;
    /**
     * Stays null unless the launching intent carries OPERATION.
     */
    private String operation;

    private void setupFragment() {
        if (isTranslucentStatusEnabled()) {
            mFlContainer.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        if(getIntent().getStringExtra("OPERATION")!=null){
            operation = getIntent().getStringExtra("OPERATION");
        }
        // ABOUT_KEEPER picks KeeperSettingFragment and ABOUT_EMPLOYEE picks UnemployStaffFragment;
        // any other value, or none, leaves the container empty.
        if ("ABOUT_KEEPER".equals(operation)) {
            organizationFragment = KeeperSettingFragment.newInstance2();
        } else if ("ABOUT_EMPLOYEE".equals(operation)) {
            organizationFragment = UnemployStaffFragment.newInstance3();
        }
        if (organizationFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, organizationFragment)
                    .commitAllowingStateLoss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 0, result 5 calls goBack, and result 6 calls popHierarchy before
        // goBack; any other request code calls isAtTopLevel.
        if(requestCode == 0){
            if(resultCode == 5){
                organizationFragment.goBack();
            }
            if(resultCode == 6){
                organizationFragment.popHierarchy();
                organizationFragment.goBack();
            }
        }else {
            organizationFragment.isAtTopLevel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_employee_manage);
        ButterKnife.bind(this);
        setupFragment();
    }
}
