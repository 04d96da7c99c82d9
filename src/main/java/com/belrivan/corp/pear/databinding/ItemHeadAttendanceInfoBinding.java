/*
 * Looks up the views of an attendance-info header and binds no data to them: a ViewPager and a
 * LinearLayout found by resource id, plus a FrameLayout root. The constructor maps these three
 * views once, and callers use the public pager and headerLayout fields directly. setVariable
 * answers true for id 4 without storing the value, and executeBindings does nothing beyond
 * clearing the pending flags.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;
import android.view.View;

public class ItemHeadAttendanceInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two ids mapped to slots 1 and 2; the root at slot 0 is found by its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_view_pager_attendence_info, 1);
        sViewsWithIds.put(R.id.point_group_countainer_viewpager_header_attendance_info, 2);
    }

    public final android.support.v4.view.ViewPager pager;

    public final android.widget.LinearLayout headerLayout;

    private long dirtyFlags = -1;
    private final android.widget.FrameLayout rootFrame;

    public ItemHeadAttendanceInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the pager at 1 and the header layout at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.pager = (android.support.v4.view.ViewPager) bindings[1];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets the refresh bit; with nothing bound, it only keeps hasPendingBindings true
                // until executeBindings resets it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public static ItemHeadAttendanceInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or no tag, throws a RuntimeException that carries the tag found.
        if (!"layout/item_head_attendance_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeadAttendanceInfoBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // Accepted and ignored: the value for id 4 is never kept or shown.
            case 4 : {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
