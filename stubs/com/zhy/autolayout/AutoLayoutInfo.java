// Stand-in for com.zhy:autolayout (AutoLayout by hongyangAndroid), which no registry serves:
// the sizes one view declared in design pixels ("...px" in its layout XML), applied to the view
// scaled to the screen by AutoLayoutHelper.
package com.zhy.autolayout;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoLayoutHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class AutoLayoutInfo {
    private final Map<String, Float> designPx = new LinkedHashMap<String, Float>();

    public void addAttr(String name, float px) {
        designPx.put(name, px);
    }

    public boolean isEmpty() {
        return designPx.isEmpty();
    }

    /**
     * Only width, height, text size, padding and margin names are applied here; the library also
     * scales attributes such as minWidth or maxHeight, which this stub leaves as the framework
     * read them.
     */
    public void fillAttrs(View view) {
        if (designPx.isEmpty()) return;
        boolean padded = false;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup.MarginLayoutParams mp = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
        int pl = view.getPaddingLeft(), pt = view.getPaddingTop(), pr = view.getPaddingRight(), pb = view.getPaddingBottom();
        for (Map.Entry<String, Float> e : designPx.entrySet()) {
            String name = e.getKey();
            int w = AutoLayoutHelper.scaleWidth(view.getContext(), e.getValue());
            int h = AutoLayoutHelper.scaleHeight(view.getContext(), e.getValue());
            if (name.equals("layout_width") && lp != null) lp.width = w;
            else if (name.equals("layout_height") && lp != null) lp.height = h;
            else if (name.equals("textSize") && view instanceof TextView)
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, h);
            else if (name.startsWith("padding")) {
                padded = true;
                if (name.equals("padding")) { pl = w; pr = w; pt = h; pb = h; }
                else if (name.equals("paddingLeft")) pl = w;
                else if (name.equals("paddingRight")) pr = w;
                else if (name.equals("paddingTop")) pt = h;
                else if (name.equals("paddingBottom")) pb = h;
            }
            else if (mp != null && name.equals("layout_margin")) {
                mp.leftMargin = w; mp.rightMargin = w; mp.topMargin = h; mp.bottomMargin = h;
            }
            else if (mp != null && name.equals("layout_marginLeft")) mp.leftMargin = w;
            else if (mp != null && name.equals("layout_marginRight")) mp.rightMargin = w;
            else if (mp != null && name.equals("layout_marginTop")) mp.topMargin = h;
            else if (mp != null && name.equals("layout_marginBottom")) mp.bottomMargin = h;
        }
        if (padded) view.setPadding(pl, pt, pr, pb);
    }
}
