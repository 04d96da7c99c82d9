/*
 * Base activity that routes local broadcasts into an overridable onReceive hook, lets screens
 * intercept the back key through a stack of listeners, and offers status bar and size helpers.
 * Actions build up in one shared IntentFilter. Each registerBroadcastAction re-registers a single
 * receiver with the enlarged filter, and onDestroy unregisters it. Back-key listeners are asked
 * newest first.
 */
package com.belrivan.corp.pear;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.belrivan.corp.pear.util.Px2RealPxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有页面的基类：本地广播的注册与发送，状态栏，返回键监听
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Holds every action registered so far; every registration of actionReceiver uses this same
     * filter.
     */
    private final IntentFilter actionFilter = new IntentFilter();
    private final List<MyOnKeyDownListener> onKeyDownListeners = new ArrayList<>();
    /**
     * Created on first registration; while it is null nothing is registered, which onDestroy
     * checks.
     */
    private BroadcastReceiver actionReceiver;

    public interface MyOnKeyDownListener {
        boolean onKeyDown();
    }

    /**
     * Subclasses override this to handle any action added through registerBroadcastAction; the
     * default ignores it.
     */
    protected void onReceive(Context context, Intent intent) {
    }

    public void registerBroadcastAction(String action) {
        actionFilter.addAction(action);
        registerBroadcastReceiver();
    }

    /**
     * An existing receiver is unregistered before registering again, so only one registration,
     * carrying the current filter with any newly added actions, stays active.
     */
    public void registerBroadcastReceiver() {
        if (actionReceiver == null) {
            actionReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The qualified call reaches the activity's hook, since the anonymous class's
                    // own onReceive shadows it.
                    BaseActivity.this.onReceive(context, intent);
                }
            };
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, actionFilter);
    }

    public void sendBroadcastAction(String action) {
        sendLocalBroadcast(new Intent(action));
    }

    public void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void addOnKeyDownListener(MyOnKeyDownListener listener) {
        onKeyDownListeners.add(listener);
    }

    public void removeOnKeyDownListener(MyOnKeyDownListener listener) {
        onKeyDownListeners.remove(listener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is offered to listeners. Counting down lets the most recently added
        // listener consume it first, and the first one that returns true stops both the loop and
        // the default handling. Descending order also means a listener that removes itself during
        // the call does not cause the next one to be skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (int i = onKeyDownListeners.size() - 1; i >= 0; i--) {
                if (onKeyDownListeners.get(i).onKeyDown()) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public int getStatusBarHeight() {
        // Looks up the platform dimension by name; if it is absent the id is 0 and the height is
        // reported as 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public boolean isTranslucentStatusEnabled() {
        // The translucent status flag is only checked from KitKat on; below that the result is
        // always false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    public float dpToPx(int dp) {
        // Example: 8 dp at density 2.0 gives 16.0 px.
        return dp * getResources().getDisplayMetrics().density;
    }

    public float convertSize(int designPixel) {
        return Px2RealPxUtil.getRealHeightPxForActivity(this, designPixel);
    }

    @Override
    protected void onDestroy() {
        // The null check covers activities that never registered an action.
        if (actionReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
        }
        super.onDestroy();
    }
}
