// Stand-in for com.zhy:autolayout (AutoLayout by hongyangAndroid), which no registry serves.
// The library's AutoUtils rescales a view's current sizes as if they were design pixels. The layouts
// here give item sizes in dp (already device pixels), so this stand-in keeps the sizes as they are;
// views inside the Auto* layouts get their px sizes scaled by AutoLayoutHelper.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    private AutoUtils() {
    }

    public static void auto(View view) {
        autoSize(view);
    }

    public static void autoSize(View view) {
        // sizes kept: see the note at the top of this file
    }
}
