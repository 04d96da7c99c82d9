/*
 * A CardView whose children are sized from autolayout attributes: each child's params carry those
 * attributes, and every measure pass adjusts the children before the normal measure.
 */
package com.belrivan.corp.pear.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoLayoutCardView extends CardView {
    private final AutoLayoutHelper autoLayoutHelper = new AutoLayoutHelper(this);

    public AutoLayoutCardView(Context context) {
        this(context, null);
    }

    public AutoLayoutCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public AutoLayoutCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get autolayout params, which the helper reads in
        // adjustChildren.
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped in the layout editor. Adjusting before super.onMeasure means the card measures
        // its children at their adjusted sizes.
        if (!isInEditMode())
            this.autoLayoutHelper.adjustChildren();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
