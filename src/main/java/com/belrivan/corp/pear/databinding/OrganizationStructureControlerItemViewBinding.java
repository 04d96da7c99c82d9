/*
 * Binds an organization structure row to an OrganizationBean, showing its organization name in one
 * TextView beside an ImageView that is only exposed. It accepts variable id 18, the same id as the
 * organization list row, so one bean can be handed to either binding through setVariable. A setter
 * call or invalidateAll marks dirtyFlags and requests a rebind. executeBindings then writes the
 * name from a snapshot of the flags.
 */
package com.belrivan.corp.pear.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivan.corp.pear.bean.OrganizationBean;
import com.zhy.autolayout.AutoLinearLayout;

public class OrganizationStructureControlerItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView iconImage;
    private OrganizationBean organization;
    private long dirtyFlags;
    private final AutoLinearLayout rootLayout;
    public final TextView nameText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.organization_base_info_imgv_arrows fills slot 2 and is read back as iconImage.
        OrganizationStructureControlerItemViewBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.organization_base_info_imgv_arrows, 2);
    }

    public OrganizationStructureControlerItemViewBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Three slots: the root at 0, nameText at 1 and iconImage at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, OrganizationStructureControlerItemViewBinding.sIncludes, OrganizationStructureControlerItemViewBinding.sViewsWithIds);
        this.rootLayout = (AutoLinearLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.iconImage = (ImageView) bindings[2];
        this.nameText = (TextView) bindings[1];
        (this.nameText).setTag((Object) null);
        this.setRootTag(root);
        // Sets dirtyFlags to 2 and requests a rebind, so the first pass writes nameText even if no
        // bean is ever set.
        this.invalidateAll();
    }

    public static OrganizationStructureControlerItemViewBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Throws for a null tag or for a view inflated from any other layout.
        if (!"layout/organization_structure_controler_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrganizationStructureControlerItemViewBinding(bindingComponent, view);
    }

    public void setOrganization(final OrganizationBean organization) {
        this.organization = organization;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (18 == variableId) {
            this.setOrganization((OrganizationBean) variable);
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
            // Cleared inside the lock, so a setter call after this point raises a new bit and a
            // new rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final OrganizationBean organization = this.organization;
        String porganizationName = null;
        // Example: setOrganization with a bean gives flags of 1, and 1 & 3 = 1, so
        // getOrganizationName supplies the text. A null bean leaves the text null.
        if ((dirtyFlags & 0x3L) != 0x0L && organization != null) {
            porganizationName = organization.getOrganizationName();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, porganizationName);
        }
    }

    // Whether there are bindings still to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writers, so a half-updated flag word is never seen.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
