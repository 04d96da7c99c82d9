/*
 * Holds references to the views of an attendance-info group title row without binding any data to
 * them. Five views are located once in the constructor: four by resource id and the root by its
 * tag. Callers reach the public fields directly to fill them. setVariable accepts id 3 but stores
 * nothing, and executeBindings only clears the pending flags, so a rebind never changes the views.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;
import android.view.View;

public class ItemGroupTitleAttendanceInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four resource ids to array slots 1 to 4; these views are looked up by id and their tags
     * are left as they are.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.point_item_group_title_attendance_info, 1);
        sViewsWithIds.put(R.id.head_title_text_item_group_title_attendance_info, 2);
        sViewsWithIds.put(R.id.leave_btn_item_group_title_attendance_info, 3);
        sViewsWithIds.put(R.id.call_btn_item_group_title_attendance_info, 4);
    }

    public final android.widget.ImageView arrowImage;

    public final android.widget.TextView titleText;

    public final android.widget.ImageView badgeImage;

    public final android.widget.ImageView iconImage;

    private long dirtyFlags = -1;
    private final android.widget.RelativeLayout rootLayout;

    public ItemGroupTitleAttendanceInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.arrowImage = (android.widget.ImageView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[2];
        this.badgeImage = (android.widget.ImageView) bindings[3];
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a refresh, but executeBindings has nothing to redraw; the bit only
                // keeps hasPendingBindings true until the next pass.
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

    public static ItemGroupTitleAttendanceInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a missing or different layout tag.
        if (!"layout/item_group_title_attendance_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupTitleAttendanceInfoBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // Id 3 is reported as handled even though the value is dropped, so a caller setting it
            // gets true.
            case 3 : {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to 0 and touches no view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
