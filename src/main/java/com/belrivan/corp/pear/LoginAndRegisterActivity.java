/*
 * Hosts the login and registration fragments in one container. A fresh start shows the first
 * fragment, unless the intent carries err set to completeRegister, which opens the second fragment
 * directly. showSecondFragment can also swap the second fragment in later, with an optional back
 * stack entry. A fragment may register a back-press listener, which is called after the normal
 * back handling.
 */
package com.belrivan.corp.pear;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.belrivan.corp.pear.fragment.LoginAndRegisterFragmentFirst;
import com.belrivan.corp.pear.fragment.LoginAndRegisterFragmentSecond;

public class LoginAndRegisterActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    private LoginAndRegisterActivity$OnBackPressListener backPressListener;

    /**
     * Entry used to resume an unfinished registration: the extra makes onCreate open the second
     * fragment without a back stack entry.
     */
    static void startWithCompleteRegister(Context context) {
        Intent intent = new Intent(context, LoginAndRegisterActivity.class);
        intent.putExtra("err", "completeRegister");
        context.startActivity(intent);
    }

    public void setBackPressListener(LoginAndRegisterActivity$OnBackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    public void showSecondFragment(boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        // replace removes whatever fragment is in the container, so only the second fragment stays
        // shown.
        fragmentTransaction.replace(R.id.fl_holder_login_and_register, LoginAndRegisterFragmentSecond.newInstance(R.layout.fragment_login_and_register_second, addToBackStack));
        if (addToBackStack) {
            // With a back stack entry, Back returns to the previous fragment instead of leaving
            // the activity.
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    public void showFirstFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_holder_login_and_register, LoginAndRegisterFragmentFirst.newInstance(R.layout.fragment_login_and_register_first));
        fragmentTransaction.commit();
    }


    @Override
    public void onBackPressed() {
        // super runs first, so the listener sees the state after the fragment pop or the finish.
        super.onBackPressed();
        if (backPressListener != null) {
            backPressListener.onBackPress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_login_and_register);

        fragmentManager = getSupportFragmentManager();

        ButterKnife.bind(this);

        // On recreation the fragment manager restores its fragments itself, so adding one here
        // again would put a duplicate in the container.
        if (savedInstanceState == null) {
            if (getIntent().getStringExtra("err") != null && getIntent().getStringExtra("err").equals("completeRegister")) {
                showSecondFragment(false);
            } else {
                showFirstFragment();
            }
        }
    }
}
