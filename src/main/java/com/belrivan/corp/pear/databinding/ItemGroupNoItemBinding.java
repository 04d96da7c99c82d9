/*
 * Binding for a row that holds only a FrameLayout and binds no data. executeBindings just takes
 * and clears the dirty flags, and setVariable claims id 4 without storing anything.
 */
package com.belrivan.corp.pear.databinding;

public class ItemGroupNoItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout rootLayout;

    public ItemGroupNoItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // With no id table, the single view is found by its tag into slot 0, and that tag is then
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. It stays set, keeping hasPendingBindings true,
                // until executeBindings runs.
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
        // variable 4 is accepted but nothing in the layout reads it
        if (4 == variableId) {
            variableSet = true;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, as the 0 passed to the super constructor shows, so
        // field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemGroupNoItemBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        // root.getTag() is compared with the expected layout tag string; any other value, null
        // included, throws a RuntimeException.
        if (!"layout/item_group_no_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemGroupNoItemBinding(bindingComponent, root);
    }
}
