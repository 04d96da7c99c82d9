/*
 * Data binding for a row that shows a StaffsWithShiftBean's nickname, phone and shift name in
 * three text views inside a FrameLayout. setStaffsWithShift or setVariable(24, ...) stores the
 * bean, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings reads the three getters once per pass and writes them to the text views whenever
 * either bit was set.
 */
package com.belrivan.corp.pear.databinding;

public class ItemAllStuffsShiftBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView telText;
    public final android.widget.TextView nicknameText;
    public final android.widget.TextView shiftNameText;
    // variables
    private com.belrivan.corp.pear.bean.StaffsWithShiftBean staffWithShift;

    public ItemAllStuffsShiftBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // With no id table, all four views are located by tag: the layout in slot 0, the nickname
        // in 1, the phone in 2 and the shift name in 3. Each tag is cleared afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.telText = (android.widget.TextView) bindings[2];
        this.telText.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[1];
        this.nicknameText.setTag(null);
        this.shiftNameText = (android.widget.TextView) bindings[3];
        this.shiftNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2 rather than ORing drops any pending 0x1, and the pass treats both
                // bits alike through the 0x3 mask.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending; the flags return to 0 only when executeBindings
                // takes them.
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            // The cast fails with a ClassCastException for a value of another type; other ids
            // return false.
            setStaffsWithShift((com.belrivan.corp.pear.bean.StaffsWithShiftBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaffsWithShift(com.belrivan.corp.pear.bean.StaffsWithShiftBean staffWithShift) {
        this.staffWithShift = staffWithShift;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        java.lang.String staffWithShiftGetTelString = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter that runs during the
            // pass sets new bits and gets its own pass.
            mDirtyFlags = 0;
        }
        com.belrivan.corp.pear.bean.StaffsWithShiftBean staffWithShift = this.staffWithShift;
        java.lang.String staffWithShiftGetShiftNameString;
        java.lang.String staffWithShiftGetNicknameString;
        // Example: with bit 0x1 set and a non-null bean, all three strings are read. A null bean
        // sets all three to null, which clears each text view.
        if ((dirtyFlags & 0x3L) != 0 && staffWithShift != null) {
            staffWithShiftGetShiftNameString = staffWithShift.getShiftName();
            staffWithShiftGetNicknameString = staffWithShift.getNickname();
            staffWithShiftGetTelString = staffWithShift.getTel();
        } else {
            staffWithShiftGetNicknameString = null;
            staffWithShiftGetShiftNameString = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telText, staffWithShiftGetTelString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, staffWithShiftGetNicknameString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shiftNameText, staffWithShiftGetShiftNameString);
        }
    }

    public static ItemAllStuffsShiftBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_all_stuffs_shift_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemAllStuffsShiftBinding(bindingComponent, root);
    }
}
