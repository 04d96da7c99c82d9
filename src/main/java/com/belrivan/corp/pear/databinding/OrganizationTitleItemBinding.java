/*
 * Binds a group header row to an organizationGroupTitleItemBean, writing its group name and count
 * info into two TextViews. setGroupTitle, or setVariable with id 9, stores the bean, sets bit 0x1
 * in dirtyFlags and requests a rebind. executeBindings then reads both strings and writes them. No
 * view is looked up by id, so the three view slots are filled without an id map.
 */
package com.belrivan.corp.pear.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.belrivan.corp.pear.bean.organizationGroupTitleItemBean;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrganizationTitleItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView countText;
    private organizationGroupTitleItemBean groupTitle;
    private long dirtyFlags;
    private final AutoRelativeLayout rootLayout;
    public final TextView groupNameText;

    static {
        sIncludes = null;
        // Null because no view is mapped by id; mapBindings fills all three slots without this
        // table.
        sViewsWithIds = null;
    }

    public OrganizationTitleItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Three slots: the root at 0, groupNameText at 1 and countText at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, OrganizationTitleItemBinding.sIncludes, OrganizationTitleItemBinding.sViewsWithIds);
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.countText = (TextView) bindings[2];
        (this.countText).setTag((Object) null);
        this.groupNameText = (TextView) bindings[1];
        (this.groupNameText).setTag((Object) null);
        this.setRootTag(root);
        // Called after every view field is assigned, so the rebind it requests can write both
        // TextViews.
        this.invalidateAll();
    }

    public static OrganizationTitleItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view whose tag does not match this layout, including
        // a view with a null tag.
        if (!"layout/organization_title_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrganizationTitleItemBinding(bindingComponent, view);
    }

    public void setGroupTitle(final organizationGroupTitleItemBean groupTitle) {
        this.groupTitle = groupTitle;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Id 9 is the same id setVariable maps to setGroupTitle.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // A bean of another type passed with id 9 fails the cast with a ClassCastException.
        if (9 == variableId) {
            this.setGroupTitle((organizationGroupTitleItemBean) variable);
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
        final organizationGroupTitleItemBean groupTitle = this.groupTitle;
        String pcountInfo = null;
        String pgroupName = null;
        // Example: with flags of 3 (set and invalidated), 3 & 3 = 3, so getCountInfo and
        // getGroupName both run. With no bean, both views get null text.
        if ((dirtyFlags & 0x3L) != 0x0L && groupTitle != null) {
            pcountInfo = groupTitle.getCountInfo();
            pgroupName = groupTitle.getGroupName();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, pcountInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameText, pgroupName);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2 rather than adding a bit. Since 2 & 3 is nonzero, a
            // pending bean change is still applied on the next pass.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
