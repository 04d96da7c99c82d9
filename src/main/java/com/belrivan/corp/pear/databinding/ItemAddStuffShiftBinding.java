/*
 * Binds one StaffsWithShiftBean to a row with two text views, one for the nickname and one for the
 * shift name. Setting the bean marks a dirty bit and asks for a rebind; executeBindings later
 * clears the bits under a lock and copies both strings into the views. bind first checks the root
 * tag, so the class attaches only to a view carrying the expected layout tag.
 */
package com.belrivan.corp.pear.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrivan.corp.pear.bean.StaffsWithShiftBean;

public class ItemAddStuffShiftBinding extends ViewDataBinding {
    private final FrameLayout rootLayout;
    public final TextView nicknameText;
    public final TextView shiftNameText;
    private StaffsWithShiftBean staffsWithShift;
    /**
     * Bit 0x1 means the bean changed and bit 0x2 means everything is invalid; the constructor's
     * call to invalidateAll replaces this starting value with 2.
     */
    private long dirtyFlags = -1L;

    public ItemAddStuffShiftBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Collects the three tagged views in order: root at index 0, nickname at 1 and shift name
        // at 2. Their tags are cleared once they are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameText = (TextView) bindings[1];
        this.nicknameText.setTag(null);
        this.shiftNameText = (TextView) bindings[2];
        this.shiftNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemAddStuffShiftBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/item_add_stuff_shift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddStuffShiftBinding(bindingComponent, view);
    }

    public void setStaffsWithShift(final StaffsWithShiftBean staffsWithShift) {
        this.staffsWithShift = staffsWithShift;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 24 is the same id that setVariable routes to this method.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (24 == variableId) {
            setStaffsWithShift((StaffsWithShiftBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and zeroed inside the lock, so a set that arrives during this
            // pass marks a new rebind instead of being lost.
            this.dirtyFlags = 0L;
        }
        final StaffsWithShiftBean staffsWithShift = this.staffsWithShift;
        // Mask 0x3 lets either a new bean or invalidateAll refresh both texts; a null bean sets
        // both texts to null.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, staffsWithShift == null ? null : staffsWithShift.getNickname());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shiftNameText, staffsWithShift == null ? null : staffsWithShift.getShiftName());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
