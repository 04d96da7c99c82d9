/*
 * A RelativeLayout that scales its children with autolayout. generateLayoutParams gives each XML
 * child a LayoutParams holding the AutoLayoutInfo parsed from its attributes, and the helper
 * adjusts the children from that info during measure. Overriding isInEditMode makes the adjustment
 * a one-time step.
 */
package com.belrivan.corp.pear.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoRelativeLayout extends RelativeLayout {
    private Boolean measured = false;
    private final AutoLayoutHelper autoLayoutHelper = new AutoLayoutHelper(this);

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returns the nested LayoutParams class below rather than RelativeLayout's own.
        return new LayoutParams(getContext(), attrs);
    }

    // reports edit mode after the first measure so children are adjusted only once
    @Override
    public boolean isInEditMode() {
        return measured;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            this.autoLayoutHelper.adjustChildren();
            // From here on, isInEditMode returns true for this view, both for later measures and
            // for any other code that calls it.
            measured=true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams implements AutoLayoutHelper.AutoLayoutParams {

        private AutoLayoutInfo autoLayoutInfo;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            // The autolayout attributes are parsed once per child, when its params are inflated.
            this.autoLayoutInfo = AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }

        @Override
        public AutoLayoutInfo getAutoLayoutInfo() {
            return autoLayoutInfo;
        }
    }
}
