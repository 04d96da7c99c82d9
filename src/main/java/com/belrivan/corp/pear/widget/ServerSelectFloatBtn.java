package com.belrivan.corp.pear.widget;

import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * show adds floatView to the window through windowManager using layoutParams, and hide removes it
 * at once, so each hide follows a matching show.
 */
public class ServerSelectFloatBtn {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private FrameLayout floatView;


    public void show() {
        windowManager.addView(floatView, layoutParams);
    }


    public void hide() {
        windowManager.removeViewImmediate(floatView);
    }

}
