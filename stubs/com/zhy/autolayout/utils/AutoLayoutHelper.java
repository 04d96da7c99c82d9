// Stand-in for com.zhy:autolayout (AutoLayout by hongyangAndroid), which no registry serves:
// reads the sizes a layout XML gives in px (design pixels) and scales them to the screen, using the
// manifest meta-data design_width / design_height as the library does. Sizes in dp/sp are left alone,
// and without the meta-data nothing is scaled.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;

import java.util.Arrays;
import java.util.List;

public class AutoLayoutHelper {
    private static final List<String> SCALED = Arrays.asList("layout_width", "layout_height", "textSize",
            "padding", "paddingLeft", "paddingTop", "paddingRight", "paddingBottom", "layout_margin",
            "layout_marginLeft", "layout_marginTop", "layout_marginRight", "layout_marginBottom");
    private static int designWidth = -1;
    private static int designHeight = -1;

    private final ViewGroup host;

    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }

    public AutoLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    public void adjustChildren() {
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof AutoLayoutParams) {
                AutoLayoutInfo info = ((AutoLayoutParams) params).getAutoLayoutInfo();
                if (info != null) info.fillAttrs(child);
            }
        }
    }

    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        AutoLayoutInfo info = new AutoLayoutInfo();
        if (attrs == null) return info;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            if (name == null || value == null || !value.endsWith("px") || !SCALED.contains(name)) continue;
            try {
                info.addAttr(name, Float.parseFloat(value.substring(0, value.length() - 2)));
            } catch (NumberFormatException ignored) {
                // a reference or an unusual value: leave it as the framework read it
            }
        }
        return info;
    }

    public static int scaleWidth(Context context, float designPx) {
        readDesignSize(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return designWidth > 0 ? Math.round(designPx * dm.widthPixels / designWidth) : Math.round(designPx);
    }

    public static int scaleHeight(Context context, float designPx) {
        readDesignSize(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return designHeight > 0 ? Math.round(designPx * dm.heightPixels / designHeight) : Math.round(designPx);
    }

    private static void readDesignSize(Context context) {
        if (designWidth != -1) return;
        designWidth = 0;
        designHeight = 0;
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                designWidth = ai.metaData.getInt("design_width", 0);
                designHeight = ai.metaData.getInt("design_height", 0);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no design size: sizes stay as written
        }
    }
}
