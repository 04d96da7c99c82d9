/*
 * Hosts AdministratorSetFragment and a bottom bar that switches between add and delete buttons and
 * a delete confirmation. onCreate sets a translucent status bar, inflates and binds the layout,
 * then places the fragment below a spacer sized to the status bar. Clicks go to OnClick: add opens
 * AddAdministratorActivity for a result, delete puts the fragment into delete mode and hides the
 * add and delete bar, and confirm calls resetAdapter on the fragment. The public show and hide
 * methods let other code switch the bar's parts, and a result code of 6 makes the fragment reload
 * its administrators.
 */
package com.belrivan.corp.pear;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivan.corp.pear.fragment.AdministratorSetFragment;
import com.belrivan.corp.pear.util.UIUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AdministratorSetActivity extends BaseActivity {
    /**
     * Set in setupFragment during onCreate; the null checks elsewhere guard calls that arrive
     * before that.
     */
    AdministratorSetFragment fragment;
    @Bind(R.id.tv_admin_set_state)
    TextView mTvState;

    @Bind(R.id.arl_affirm_del)
    AutoRelativeLayout mArlAffirmDel;
    @Bind(R.id.all_add_del)
    AutoLinearLayout mAllAddDel;
    @Bind(R.id.tv_del)
    TextView mTvDel;

    private void setupFragment() {
        int status = UIUtils.getStatusBarHeight(this);
        // Makes the spacer as tall as the status bar so the content starts below the translucent
        // bar.
        mTvState.setHeight(status);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        fragment = AdministratorSetFragment.newInstance();
        ft.replace(R.id.fl_admin_set_container, fragment).commitAllowingStateLoss();
    }


    /**
     * One handler for three views, chosen by view id; views with other ids fall through and do
     * nothing.
     */
    @OnClick({R.id.tv_add, R.id.tv_del, R.id.arl_affirm_del})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                Intent addIntent = new Intent(this, AddAdministratorActivity.class);
                startActivityForResult(addIntent, 0);
                break;
            case R.id.tv_del:
                if (fragment != null) {
                    fragment.enterDeleteMode();
                    // Hides the whole add and delete bar while deleting; showAddButtons brings it
                    // back and hides the confirmation row.
                    hideAddDelete();
                }
                break;
            case R.id.arl_affirm_del:
                if (fragment != null) {
                    fragment.resetAdapter();
                }
                break;
        }
    }

    public void showDelete() {
        // The check covers calls after unbind has set mTvDel to null.
        if (mTvDel != null) {
            mTvDel.setVisibility(View.VISIBLE);
        }
    }
    public void hideDelete() {
        if (mTvDel != null) {
            mTvDel.setVisibility(View.GONE);
        }
    }

    public void hideAffirmDelete() {
        mArlAffirmDel.setVisibility(View.GONE);
    }

    public void showAffirmDelete() {
        mArlAffirmDel.setVisibility(View.VISIBLE);
    }

    public void hideAddDelete() {
        mAllAddDel.setVisibility(View.GONE);
    }

    public void showAddButtons() {
        mArlAffirmDel.setVisibility(View.GONE);
        mAllAddDel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 0 with result 6 triggers a reload; for example, RESULT_OK (-1) or
        // RESULT_CANCELED (0) leaves the list as it is.
        if (requestCode == 0 && resultCode == 6) {
            if (fragment != null) {
                fragment.refreshAdministrators();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_administrator_set);
        ButterKnife.bind(this);
        setupFragment();
    }
}
