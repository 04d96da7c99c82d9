/*
 * A NavigationView whose children are sized from autolayout attributes: child params carry those
 * attributes, and every measure pass adjusts the children before measuring them.
 */
package com.belrivan.corp.pear.view;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoNavigationView extends NavigationView {
    private final AutoLayoutHelper autoLayoutHelper = new AutoLayoutHelper(this);


    public AutoNavigationView(Context context) {
        super(context);
    }

    public AutoNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives each XML child autolayout params so that adjustChildren can find their scaling
        // info.
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Not run in the layout editor. It runs before super.onMeasure so the adjusted sizes are
        // the ones measured.
        if (!isInEditMode())
            this.autoLayoutHelper.adjustChildren();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
