/*
 * A FrameLayout that shows an expand or collapse indicator and hands all of its work to an Impl
 * strategy. initImpl always installs the rotating, animated implementation. Because initImpl is
 * protected, a subclass can supply another one. Saving and restoring state stop at this view, so
 * child views keep no saved state.
 */
package com.belrivan.corp.pear.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

public class ExpandableItemIndicator extends FrameLayout {

    private Impl impl;

    public ExpandableItemIndicator(Context context) {
        super(context);
        initImpl(context, null, 0);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImpl(context, attrs, 0);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImpl(context, attrs, defStyleAttr);
    }

    /**
     * Runs from every constructor before any setter, so impl is never null when the public methods
     * use it.
     */
    protected void initImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        impl = new ExpandableItemIndicatorImplAnim();
        impl.init(context, attrs, defStyleAttr, this);
    }

    public void setExpanded(boolean expanded, boolean animated) {
        impl.setExpanded(expanded, animated);
    }

    // Only this view's own state is saved and restored, not that of its children
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    /**
     * Saves state the same way it is restored, for this view only.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    public void setIconResourceId(int resId) {
        impl.setIconResourceId(resId);
    }

    /**
     * Every implementation receives the host in init and handles expansion and the icon for it.
     */
    static abstract class Impl {

        public abstract void init(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator host);

        public abstract void setExpanded(boolean expanded, boolean animated);

        public abstract void setIconResourceId(int resId);
    }
}
