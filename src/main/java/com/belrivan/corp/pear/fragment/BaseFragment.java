/*
 * Connects fragments to a LocalBroadcastManager. Each instance creates its own receiver in
 * onCreate, subclasses register actions for it and receive intents through onBroadcastReceived,
 * and the receiver is unregistered in onDestroy. registerAction and the send helpers work only
 * after onCreate has set the manager and the receiver.
 */
package com.belrivan.corp.pear.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import com.belrivan.corp.pear.application.AttendanceApplication;

public class BaseFragment extends Fragment {
    /**
     * Set from onAttach to the host context.
     */
    Context context = null;

    private BroadcastReceiver activityReceiver;

    /**
     * A static nested class, so it reaches the fragment only through the explicit field.
     */
    static class BaseActivityBroadcastReceiver extends BroadcastReceiver {

        final BaseFragment fragment;

        BaseActivityBroadcastReceiver(BaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            fragment.onBroadcastReceived(context, intent);
        }
    }

    protected void onBroadcastReceived(Context context, Intent intent) {
    }

    private void unregisterActivityReceiver() {
        localBroadcastManager.unregisterReceiver(activityReceiver);
    }

    protected void sendLocalBroadcast(Intent intent) {
        localBroadcastManager.sendBroadcast(intent);
    }

    protected void registerAction(String action) {
        // Each call adds another filter for the same receiver; the single unregister in onDestroy
        // removes all of them.
        localBroadcastManager.registerReceiver(activityReceiver, new IntentFilter(action));
    }

    protected void sendAction(String action) {
        Intent intent = new Intent(action);
        localBroadcastManager.sendBroadcast(intent);
    }

    protected void onInitialize() {
    }

    /**
     * Static and shared by all fragments; every onCreate reassigns the same application-wide
     * instance.
     */
    protected static LocalBroadcastManager localBroadcastManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localBroadcastManager = LocalBroadcastManager.getInstance(AttendanceApplication.getAppContext());
        activityReceiver = new BaseActivityBroadcastReceiver(this);
        // This hook runs at the end of onCreate, before the subclass code that follows
        // super.onCreate.
        onInitialize();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterActivityReceiver();
    }
}
