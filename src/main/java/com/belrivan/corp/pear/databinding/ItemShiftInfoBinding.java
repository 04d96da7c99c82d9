/*
 * Binds a shift list row to a SimpleShiftInfoBean, putting its shift name into one TextView while
 * the container and check box are only resolved and exposed. setSimpleShiftInfo, or setVariable
 * with id 23, stores the bean, sets bit 0x1 in dirtyFlags and requests a rebind. executeBindings
 * then takes a snapshot of the flags, clears them and writes the text. invalidateAll forces the
 * same write from whatever bean is current.
 */
package com.belrivan.corp.pear.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.SimpleShiftInfoBean;

public class ItemShiftInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public final CheckBox checkBox;
    private final RelativeLayout rootLayout;
    public final TextView shiftNameText;
    private SimpleShiftInfoBean simpleShiftInfo;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.shift_item_rl fills slot 2 (container) and R.id.iv_shift_info fills slot 3
        // (checkBox) of the mapBindings array.
        ItemShiftInfoBinding.sViewsWithIds.put(R.id.shift_item_rl, 2);
        ItemShiftInfoBinding.sViewsWithIds.put(R.id.iv_shift_info, 3);
    }

    public ItemShiftInfoBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Four slots: the root at 0, shiftNameText at 1, and the two id-mapped views at 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, ItemShiftInfoBinding.sIncludes, ItemShiftInfoBinding.sViewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.checkBox = (CheckBox) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.shiftNameText = (TextView) bindings[1];
        (this.shiftNameText).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemShiftInfoBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/item_shift_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShiftInfoBinding(bindingComponent, view);
    }

    public void setSimpleShiftInfo(final SimpleShiftInfoBean simpleShiftInfo) {
        // The bean is stored before the flag is set under the lock, so a rebind that takes the
        // flag also sees this bean.
        this.simpleShiftInfo = simpleShiftInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            this.setSimpleShiftInfo((SimpleShiftInfoBean) variable);
        } else {
            // Any other id leaves the binding unchanged and returns false, telling the caller the
            // variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor registers no observable fields, so there is never a field change to
        // report.
        return false;
    }

    // Pushes the bound bean's values into the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter that runs meanwhile
            // either lands in this pass or sets a fresh bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SimpleShiftInfoBean simpleShiftInfo = this.simpleShiftInfo;
        String pshiftName = null;
        if ((dirtyFlags & 0x3L) != 0x0L && simpleShiftInfo != null) {
            pshiftName = simpleShiftInfo.getShiftName();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shiftNameText, pshiftName);
        }
    }

    // Whether there are bindings still to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending 0x1 is overwritten. Because 2 & 3 is still
            // nonzero, the next pass rewrites the text from the current bean anyway.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
