/*
 * Wraps a single LinearLayout root for a leave row of attendance info and binds no data to it. The
 * constructor maps one view and sets the binding as the root's tag. setVariable takes id 9 without
 * storing it, and executeBindings only clears the pending flags.
 */
package com.belrivan.corp.pear.databinding;

import android.view.View;

public class ItemLeaveAttendanceInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public ItemLeaveAttendanceInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot: only the root view is tracked.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Marks a refresh that changes nothing on screen; it only keeps hasPendingBindings
                // true until the next pass.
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

    public static ItemLeaveAttendanceInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binding a view without this exact tag throws.
        if (!"layout/item_leave_attendance_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLeaveAttendanceInfoBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // Returns true for id 9 but discards the value.
            case 9 : {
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
