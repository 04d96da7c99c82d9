/*
 * Binding for a dialog list row with a root LinearLayout and a title text view, and no variables.
 * The constructor finds the views and runs invalidateAll, but executeBindings only clears the
 * dirty flags. The caller sets the text view's content through titleText.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;

public class ItemDialogCorpsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description_text, 1);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleText;

    public ItemDialogCorpsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The text view is found at slot 1 by the id in sViewsWithIds and keeps its tag; only the
        // root, found by tag at slot 0, has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
                // With no variables there is only one flag bit, so invalidate-all uses 1 here
                // instead of 2.
                mDirtyFlags = 1;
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
        // There are no variables, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    public static ItemDialogCorpsBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_dialog_corps_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemDialogCorpsBinding(bindingComponent, root);
    }
}
