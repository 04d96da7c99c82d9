/*
 * Shows AddAdministratorFragment under a translucent status bar. onCreate sets the translucent
 * flag, inflates the layout, binds the views and then calls setupFragment. Binding must come first
 * because setupFragment sizes the bound mTvState view.
 */
package com.belrivan.corp.pear;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivan.corp.pear.fragment.AddAdministratorFragment;
import com.belrivan.corp.pear.util.UIUtils;

public class AddAdministratorActivity extends BaseActivity {
    AddAdministratorFragment fragment;
    @Bind(R.id.tv_state)
    TextView mTvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_add_administrator);
        ButterKnife.bind(this);
        setupFragment();
    }

    private void setupFragment() {
        int status = UIUtils.getStatusBarHeight(this);
        // Gives the tv_state view the height of the status bar, so content below it starts under
        // the translucent bar instead of behind it.
        mTvState.setHeight(status);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        fragment = AddAdministratorFragment.newAdministratorInstance();
            // replace, not add, so the container holds exactly one fragment;
            // commitAllowingStateLoss lets the commit run even after the state has been saved, at
            // the risk that the change is lost if the activity is restored.
            ft.replace(R.id.fl_add_admin_container, fragment)
                .commitAllowingStateLoss();
    }
}
