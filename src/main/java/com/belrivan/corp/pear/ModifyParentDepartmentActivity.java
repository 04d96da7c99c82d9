/*
 * Hosts the fragment for changing a department's parent. start passes a description and the
 * current parent id. onCreate sets a translucent status bar and binds views, then setupFragment
 * pads the container and places a new fragment built from those extras. It reuses the
 * employee-manage layout, which must contain fl_container.
 */
package com.belrivan.corp.pear;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivan.corp.pear.fragment.ModifyParentDepartmentFragment;

/**
 * 用于修改部门所属上级部门
 */

public class ModifyParentDepartmentActivity extends BaseActivity {
    private ModifyParentDepartmentFragment fragment;

    @Bind(R.id.fl_container)
    FrameLayout mFlContainer;

    public static void start(Activity activity ,String organizationDes ,String superDepartmentId )
    {
        Intent intent = new Intent(activity,ModifyParentDepartmentActivity.class);
        intent.putExtra("organizationDes",organizationDes);
        intent.putExtra("superDepartmentId",superDepartmentId);
        // The result goes back to the calling activity with request code 0.
        activity.startActivityForResult(intent,0);
    }
    private void setupFragment() {
        if(isTranslucentStatusEnabled()){
            mFlContainer.setPadding(0, getStatusBarHeight(),0,0);
        }
        Intent intent = getIntent();
        String itemDes = intent.getStringExtra("organizationDes");
        String itemId = intent.getStringExtra("superDepartmentId");
        // A null description becomes an empty string before reaching the fragment, while a null
        // parent id is passed through unchanged.
        fragment = ModifyParentDepartmentFragment
                .newInstance(itemDes == null ? "" : itemDes,itemId);
        // Because this uses replace rather than add, a fragment restored after recreation is
        // swapped for a fresh one instead of staying beneath it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_employee_manage);
        ButterKnife.bind(this);

        setupFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
