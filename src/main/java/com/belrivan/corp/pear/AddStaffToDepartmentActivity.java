/*
 * Hosts AddStuffToDepartmentFragment for the organization description passed in by start. start
 * stores the description in the "organizationDes" extra and launches for a result with request
 * code 0. onCreate sets a translucent status bar, inflates the layout and binds mFlContainer
 * before setupFragment uses it. setupFragment pads the container when translucency is on and
 * replaces its content with the fragment.
 */
package com.belrivan.corp.pear;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivan.corp.pear.fragment.AddStuffToDepartmentFragment;

public class AddStaffToDepartmentActivity extends BaseActivity {

    private AddStuffToDepartmentFragment fragment;

    @Bind(R.id.fl_container)
    FrameLayout mFlContainer;

    public static void start(final Activity activity, String organizationDes) {
        Intent intent = new Intent(activity, AddStaffToDepartmentActivity.class);
        intent.putExtra("organizationDes", organizationDes);
        activity.startActivityForResult(intent, 0);
    }

    private void setupFragment() {
        if (isTranslucentStatusEnabled()) {
            // The top padding equals the status bar height, so content begins below the
            // translucent bar.
            mFlContainer.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        Intent intent = getIntent();
        String organizationDes = intent.getStringExtra("organizationDes");
        // A missing extra is turned into the empty string before it reaches the fragment.
        organizationDes = organizationDes == null ? "" : organizationDes;
        fragment = AddStuffToDepartmentFragment.newInstance(organizationDes);
        // commitAllowingStateLoss lets the commit go through even after the state has been saved,
        // at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_add_stuff_to_department);
        ButterKnife.bind(this);
        setupFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
