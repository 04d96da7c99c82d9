/*
 * Hosts AddSubDepartmentFragment for the parent department whose id and name start passes as
 * extras. onCreate inflates and binds the layout, reads both extras and pads the container under a
 * translucent status bar. It adds the fragment only on a fresh start. getDepartmentNet exposes the
 * shared OrganizationNetProxy instance through the IDepartmentNet interface. Unlike the sibling
 * activities, this class does not set FLAG_TRANSLUCENT_STATUS itself, so the padding depends only
 * on isTranslucentStatusEnabled.
 */
package com.belrivan.corp.pear;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivan.corp.pear.fragment.AddSubDepartmentFragment;
import com.belrivan.corp.pear.interfaces.IDepartmentNet;
import com.belrivan.corp.pear.proxy.OrganizationNetProxy;
import com.zhy.autolayout.AutoFrameLayout;

public class AddSubDepartmentActivity extends BaseActivity {
    @Bind(R.id.container)
    AutoFrameLayout mContainer;

    /**
     * The id and name are stored under "superDepId" and "superDepName" and may be null; they reach
     * the fragment unchanged, with no empty-string fallback.
     */
    public static void start(final Activity activity, String superDepId, String superDepName) {
        Intent intent = new Intent(activity, AddSubDepartmentActivity.class);
        intent.putExtra("superDepName", superDepName);
        intent.putExtra("superDepId", superDepId);
        activity.startActivityForResult(intent, 0);
    }
    /**
     * Uses add, not replace, so calling this twice would stack two fragments in the container;
     * onCreate calls it only on first creation for that reason.
     */
    private void addFragment(String superDepId, String superDepName){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = AddSubDepartmentFragment.newInstance(superDepId, superDepName);
        ft.add(R.id.container, fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Returns the singleton from OrganizationNetProxy.getInstance() typed as IDepartmentNet, so
     * callers depend only on the interface.
     */
    public IDepartmentNet getDepartmentNet() {
        return OrganizationNetProxy.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sub_department);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String superDepName = intent.getStringExtra("superDepName");
        String superDepId = intent.getStringExtra("superDepId");
        if (isTranslucentStatusEnabled()) {
            // Offsets the container by the status bar height so the fragment is not drawn behind a
            // translucent bar.
            mContainer.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        // A null bundle means a fresh start; on recreation the fragment manager restores the
        // existing fragment, and adding another would duplicate it.
        if (savedInstanceState == null) addFragment(superDepId, superDepName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
