/*
 * Hosts AddAttdToDepartmentFragment for the organization description passed in by start. start
 * puts the description into the "organizationDes" extra and launches the activity for a result.
 * onCreate sets a translucent status bar, inflates the layout it shares with
 * AddStaffToDepartmentActivity and binds the views. setupFragment then pads the container below
 * the status bar when needed, reads the extra back and places the fragment. ViewBinding must
 * precede setupFragment, which uses mFlContainer.
 */
package com.belrivan.corp.pear;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivan.corp.pear.fragment.AddAttdToDepartmentFragment;
import com.belrivan.corp.pear.fragment.AddStuffToDepartmentFragment;
import com.belrivan.corp.pear.proxy.OrganizationNetProxy;

public class AddAttdToDepartmentActivity extends BaseActivity {

    private FragmentTransaction fragmentTransaction;
    private AddStuffToDepartmentFragment fragment;
    private Intent proxyIntent;

    @Bind(R.id.fl_container)
    FrameLayout mFlContainer;

    public static void start(final Activity activity, String organizationDes) {
        Intent intent = new Intent(activity, AddAttdToDepartmentActivity.class);
        intent.putExtra("organizationDes", organizationDes);
        // Request code 0, so the caller's onActivityResult sees requestCode 0 for this screen.
        activity.startActivityForResult(intent, 0);
    }

    private void setupFragment() {
        if (isTranslucentStatusEnabled()) {
            // Padding by the status bar height keeps the fragment from being drawn behind the
            // translucent bar; without translucency no offset is needed.
            mFlContainer.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        Intent intent = getIntent();
        String organizationDes = intent.getStringExtra("organizationDes");
        // A missing extra becomes the empty string, so the fragment is never given null.
        organizationDes = organizationDes == null ? "" : organizationDes;
        fragment = AddAttdToDepartmentFragment.newAttdInstance(organizationDes);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        proxyIntent = new Intent(this, OrganizationNetProxy.class);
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
