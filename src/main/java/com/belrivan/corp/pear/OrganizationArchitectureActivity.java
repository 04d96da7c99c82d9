/*
 * Shows the organization architecture screen by placing one OrganizationArchitectureFragment into
 * a FrameLayout container, and passes results from child activities back to that fragment.
 * onCreate binds the container before setupFragment pads it and adds the fragment.
 * onActivityResult depends on the fragment field that setupFragment sets.
 */
package com.belrivan.corp.pear;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivan.corp.pear.fragment.OrganizationArchitectureFragment;

public class OrganizationArchitectureActivity extends BaseActivity {
    @Bind(R.id.fl_container)
    FrameLayout mFlContainer;

    private OrganizationArchitectureFragment architectureFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_organization_architecture);
        // Binding must happen before setupFragment, because setupFragment reads mFlContainer to
        // set its padding.
        ButterKnife.bind(this);
        setupFragment();
    }

    private void setupFragment() {
        // With a translucent status bar the content would be drawn under it, so the top padding is
        // set to the status bar height.
        if (isTranslucentStatusEnabled()) {
            mFlContainer.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        architectureFragment = OrganizationArchitectureFragment.newInstance();
        // commitAllowingStateLoss does not throw if state has already been saved, but the replace
        // can then be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, architectureFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Result 5 only steps back. Result 6 pops one hierarchy level first and then steps
                // back.
                switch (resultCode) {
                    case 5:

                        architectureFragment.goBack();
                        break;

                    case 6:
                        architectureFragment.popHierarchy();
                        architectureFragment.goBack();
                        break;
                }
                break;

            default:
                // For any request code other than 0, this only calls isAtTopLevel and ignores its
                // return value.
                architectureFragment.isAtTopLevel();
        }
    }
}
