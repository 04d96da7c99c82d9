/*
 * Shows AttendanceStatementFragment for the statement type passed as a string in the
 * "statement_choose" extra. onCreate sets a translucent status bar, inflates and binds the layout,
 * and pads the container by the status bar height. It then creates the fragment only when
 * ClassParseUtil.isInteger accepts the extra. When the check fails, no fragment is added and the
 * container stays empty.
 */
package com.belrivan.corp.pear;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivan.corp.pear.fragment.AttendanceStatementFragment;
import com.belrivan.corp.pear.util.ClassParseUtil;
import com.belrivan.corp.pear.util.LogUtil;
import com.zhy.autolayout.AutoFrameLayout;

public class AttendanceStatementActivity extends BaseActivity{
    private String statement;
    @Bind(R.id.rl_container_shift_fragment)
    AutoFrameLayout mContainerShiftFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_attendance_statement);
        ButterKnife.bind(this);
        // Padding is applied only when translucency is active, so the fragment is not drawn behind
        // the status bar.
        if (isTranslucentStatusEnabled()) {
            int status = getStatusBarHeight();
            mContainerShiftFragment.setPadding(0, status, 0, 0);
        }
        statement = getIntent().getStringExtra("statement_choose");
        LogUtil.log("mStatement = " + statement);
        // Example: "2" passes, is parsed to 2 and becomes newInstance(2); a value the check
        // rejects skips the whole block, so no fragment is shown.
        if (ClassParseUtil.isInteger(statement)) {
            int state = Integer.parseInt(statement);
            AttendanceStatementFragment fragment = AttendanceStatementFragment.newInstance(state);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.rl_container_shift_fragment, fragment);
            transaction.commitAllowingStateLoss();
        }
    }
}
