/*
 * Binding for an employee message row that only exposes its views: an inner layout, an avatar, a
 * content layout and a name text, all found by id. executeBindings takes and clears the dirty
 * flags and writes nothing, so callers fill the views themselves through the public fields.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;

public class ItemEmployeeMessageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.employee_layout, 1);
        sViewsWithIds.put(R.id.avatar_view, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.name_text, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final com.belrivan.corp.pear.widget.UserHeadImageView avatarView;
    private final android.widget.LinearLayout containerLayout;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.TextView nameText;

    public ItemEmployeeMessageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The ids in sViewsWithIds place the four inner views in slots 1 to 4. Only the outer
        // container in slot 0 is found by tag and has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.avatarView = (com.belrivan.corp.pear.widget.UserHeadImageView) bindings[2];
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[3];
        this.nameText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and keeps hasPendingBindings true until the next
                // pass clears it.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        // variable 12 is accepted but nothing in the layout reads it
        if (12 == variableId) {
            variableSet = true;
        }
            return variableSet;
    }

    public void setStaffInfo(com.belrivan.corp.pear.bean.StuffInfoBean staffInfo) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is all this pass does; afterwards hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemEmployeeMessageBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_employee_message_0".equals(root.getTag())) {
            // A root whose tag differs from this layout's tag, including a null tag, raises a
            // RuntimeException naming the tag found.
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemEmployeeMessageBinding(bindingComponent, root);
    }
}
