/*
 * Binds an organization list row to an OrganizationBean, writing only its organization name into
 * one TextView; the content layout, icon, badge and the other TextView are only resolved and
 * exposed. setOrganization, or setVariable with id 18, marks bit 0x1 dirty and requests a rebind.
 * executeBindings then copies the name into the view, working from a snapshot of the flags.
 * Construction ends with invalidateAll, so the first pass runs even without a bean.
 */
package com.belrivan.corp.pear.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivan.corp.pear.bean.OrganizationBean;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrganizationItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AutoRelativeLayout contentLayout;
    private final TextView nameText;
    private OrganizationBean organization;
    private long dirtyFlags;
    private final AutoRelativeLayout rootLayout;
    public final ImageView iconImage;
    public final ImageView badgeImage;
    public final TextView titleText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four ids fill slots 2 to 5: org_lay as contentLayout, org_icon_image as iconImage,
        // org_tag_image as badgeImage and org_count_text as titleText.
        OrganizationItemBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.org_lay, 2);
        OrganizationItemBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.org_icon_image, 3);
        OrganizationItemBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.org_tag_image, 4);
        OrganizationItemBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.org_count_text, 5);
    }

    public OrganizationItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Six slots: the root at 0, nameText at 1, then the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, OrganizationItemBinding.sIncludes, OrganizationItemBinding.sViewsWithIds);
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        // nameText is the only view executeBindings writes; titleText is left for other code.
        this.nameText = (TextView) bindings[1];
        (this.nameText).setTag((Object) null);
        this.contentLayout = (AutoRelativeLayout) bindings[2];
        this.iconImage = (ImageView) bindings[3];
        this.badgeImage = (ImageView) bindings[4];
        this.titleText = (TextView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static OrganizationItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/organization_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrganizationItemBinding(bindingComponent, view);
    }

    public void setOrganization(final OrganizationBean organization) {
        // Storing a null bean is allowed; the next pass then sets nameText to null text.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final OrganizationBean organization = this.organization;
        String porganizationName = null;
        // The getter runs only when a bit in 0x3 is set and the bean is non-null. A null bean
        // skips it, and porganizationName stays null.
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
            // True while any dirty bit remains, that is, between a setter or invalidateAll and the
            // next executeBindings.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: flags of 1 from setOrganization become 2 here, and 2 & 3 = 2 still triggers
            // a full rewrite of nameText.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
