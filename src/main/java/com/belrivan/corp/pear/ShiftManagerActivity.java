/*
 * Shows the shift manager screen: it sets a translucent status bar, inflates the layout and places
 * a new ShiftManagerFragment into fl_shift_manager_container.
 */
package com.belrivan.corp.pear;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.belrivan.corp.pear.fragment.ShiftManagerFragment;

public class ShiftManagerActivity extends BaseActivity {

    private ShiftManagerFragment shiftFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_shift_manager);

        shiftFragment = ShiftManagerFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_shift_manager_container, shiftFragment);
        // commitAllowingStateLoss does not throw if it is called after state is saved, but the
        // transaction can then be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
