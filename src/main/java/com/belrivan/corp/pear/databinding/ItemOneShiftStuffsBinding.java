/*
 * Binds one row of a staff-with-shift list to a StaffsWithShiftBean, writing its nickname and
 * shift name into two TextViews and exposing the container and status image for other code to
 * drive. The constructor resolves the views with mapBindings and ends with invalidateAll.
 * setStaffsWithShift, or setVariable with id 24, stores the bean, marks it dirty and requests a
 * rebind, and executeBindings later copies the two strings into the views. The dirtyFlags word is
 * read and written only while synchronized on this, and it is the state the setter and the rebind
 * pass share.
 */
package com.belrivan.corp.pear.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.StaffsWithShiftBean;

public class ItemOneShiftStuffsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id to its slot in the array mapBindings returns: R.id.container_staff
     * goes to slot 3 (container) and R.id.iv_operation to slot 4 (statusImage).
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    private final FrameLayout rootLayout;
    public final TextView nicknameText;
    public final TextView shiftNameText;
    public final ImageView statusImage;
    private StaffsWithShiftBean staffsWithShift;
    /**
     * Bit 0x1 means the bean was replaced, bit 0x2 means a full invalidation, and zero means
     * nothing is pending.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ItemOneShiftStuffsBinding.sViewsWithIds.put(R.id.container_staff, 3);
        ItemOneShiftStuffsBinding.sViewsWithIds.put(R.id.iv_operation, 4);
    }

    public ItemOneShiftStuffsBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // The array has 5 slots: 0 is the root, 1 and 2 are the two text views, and 3 and 4 are
        // the views mapped in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, ItemOneShiftStuffsBinding.sIncludes, ItemOneShiftStuffsBinding.sViewsWithIds);
        this.statusImage = (ImageView) bindings[4];
        this.container = (FrameLayout) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.nicknameText = (TextView) bindings[1];
        (this.nicknameText).setTag((Object) null);
        this.shiftNameText = (TextView) bindings[2];
        (this.shiftNameText).setTag((Object) null);
        this.setRootTag(root);
        // Runs last so every view field is assigned before a rebind is requested; it also replaces
        // the -1 set above with 2.
        this.invalidateAll();
    }

    public static ItemOneShiftStuffsBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout, fails this check, so the wrong view is rejected
        // with an exception instead of being cast.
        if (!"layout/item_one_shift_stuffs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOneShiftStuffsBinding(bindingComponent, view);
    }

    public void setStaffsWithShift(final StaffsWithShiftBean staffsWithShift) {
        this.staffsWithShift = staffsWithShift;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            this.setStaffsWithShift((StaffsWithShiftBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    // Pushes the bound bean's values into the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StaffsWithShiftBean staffsWithShift = this.staffsWithShift;
        String pshiftName = null;
        String pnickname = null;
        // Example: after setStaffsWithShift the snapshot is 1, and 1 & 3 = 1, so both getters run.
        // With a null bean both strings stay null and the views are given null text.
        if ((dirtyFlags & 0x3L) != 0x0L && staffsWithShift != null) {
            pshiftName = staffsWithShift.getShiftName();
            pnickname = staffsWithShift.getNickname();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, pnickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shiftNameText, pshiftName);
        }
    }

    // Whether there are bindings still to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
