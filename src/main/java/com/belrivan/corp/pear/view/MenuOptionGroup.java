/*
 * Menu container that slides itself vertically and marks one child as checked. toggle runs a
 * shared ValueAnimator between 0 and the height recorded at the last layout, writing each value
 * into translationY, and the animating flag blocks new runs until onAnimationEnd clears it. The
 * animator's listeners are added on attach and removed on detach, so updates only move the view
 * while it is in a window. Every child must be a MenuOptionItem, since adding and checking cast
 * children to that type.
 */
package com.belrivan.corp.pear.view;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class MenuOptionGroup extends LinearLayout implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * -1 means no id has been checked through setChecked yet.
     */
    private int checkedId = -1;

    ValueAnimator animator;

    int height;

    TimeInterpolator interpolator;

    /**
     * Set by expand and collapse, cleared only in onAnimationEnd.
     */
    boolean animating = false;

    boolean expanded = true;

    int duration = 200;

    private final AutoLayoutHelper autoLayoutHelper = new AutoLayoutHelper(this);

    public MenuOptionGroup(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MenuOptionGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MenuOptionGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {


        interpolator = new AccelerateDecelerateInterpolator();
        animator = new ValueAnimator();
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);

    }

    private void expand() {
        if (!animating) {
            animating = true;
            // Example: with a laid-out height of 300, translationY moves from 0 to 300 over 200
            // ms.
            animator.setFloatValues(0, height);
            animator.start();
        }

    }

    private void collapse() {
        if (!animating) {
            animating = true;
            animator.setFloatValues(height, 0);
            animator.start();
        }


    }

    @Override
    public AutoLinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoLinearLayout.LayoutParams(getContext(), attrs);
    }

    /**
     * 切换行的展开缩放状态
     */
    public void toggle() {
        // Calls are ignored while a slide is running, so expanded cannot get out of step with the
        // running animation.
        if (animating) {
            return;
        }
        // When expanded is true the view slides from 0 to its height and the flag becomes false;
        // the next call slides back and sets it true.
        if (expanded) {
            expand();
            expanded = false;
        } else {
            collapse();
            expanded = true;
        }
    }


    /**
     * 设置选中状态
     */
    public void setChecked(int id) {
        // Repeating the current id does nothing; otherwise each child whose view id equals id is
        // shown checked and all others unchecked.
        if (checkedId != id) {
            checkedId = id;
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                if (id == getChildAt(i).getId()) {
                    ((MenuOptionItem) getChildAt(i)).updateCheckedState(true);
                } else {
                    ((MenuOptionItem) getChildAt(i)).updateCheckedState(false);
                }
            }
        }
    }


    public boolean isExpanded() {
        return expanded;
    }

    public boolean isChecked(int id) {
        return checkedId == id;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        setTranslationY((Float) animation.getAnimatedValue());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.removeUpdateListener(this);
        animator.removeListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Height is kept from layout because expand and collapse read it; before the first layout
        // it is 0.
        height = b - t;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!this.isInEditMode()) {
            this.autoLayoutHelper.adjustChildren();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The child at index 0 starts checked and later children start unchecked; checkedId is
        // left unchanged.
        if (indexOfChild(child) == 0) {
            ((MenuOptionItem) child).updateCheckedState(true);
        } else {
            ((MenuOptionItem) child).updateCheckedState(false);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }
}
