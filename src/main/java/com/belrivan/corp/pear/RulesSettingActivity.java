/*
 * Hosts a RulesSettingFragment in fl_rules_setting_container, passes results for request code 1 on
 * to it, and consumes the delete key.
 */
package com.belrivan.corp.pear;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.belrivan.corp.pear.fragment.RulesSettingFragment;
import com.belrivan.corp.pear.util.LogUtil;

public class RulesSettingActivity extends BaseActivity {

    private RulesSettingFragment rulesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_rules_setting);

        rulesFragment = RulesSettingFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_rules_setting_container, rulesFragment);
        // commitAllowingStateLoss avoids an exception when state is already saved, though the
        // replace may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 接受回传的值，请求码为1时交给 fragment 处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // rulesFragment is set in onCreate, and the null check covers a result that
                // arrives before it exists. Other request codes are not handled.
                if (rulesFragment != null) {
                    rulesFragment.handleActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete key presses are logged and consumed by returning true, so default handling never
        // runs for them. All other keys go to the superclass.
        if(event.getKeyCode() == KeyEvent.KEYCODE_DEL){
            LogUtil.log("KeyEvent.KEYCODE_DEL");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
