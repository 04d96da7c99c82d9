/*
 * Base for the main screen's top-level pages: it keeps the hosting Activity once attached and
 * passes sendBroadcast calls on to sendAction.
 */
package com.belrivan.corp.pear.fragment;

import android.app.Activity;
import android.content.Context;

/**
 * 主界面的一级页面：返回时回到打卡页 (MainActivity.backToCheckIn)
 */
public class FirstHierarchyFragmentBackToCheckInFragment extends BaseFragment {
    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    protected void sendBroadcast(String action) {
        sendAction(action);
    }
}
