/*
 * Binds an organization member row to an OrganizationUserBean, writing only the name string into
 * one TextView. The avatar, icon, check box, action button and loading spinner are resolved once
 * and exposed for other code to drive. setOrganizationUser, or setVariable with id 19, stores the
 * bean, sets bit 0x1 in dirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears the flags before copying the name, and hasPendingBindings reports whether that snapshot
 * would be nonzero.
 */
package com.belrivan.corp.pear.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belrivan.corp.pear.bean.OrganizationUserBean;
import com.belrivan.corp.pear.widget.UserHeadImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrganizationUserItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button actionButton;
    public final ImageView iconImage;
    public final UserHeadImageView avatarView;
    public final TextView nameText;
    private OrganizationUserBean organizationUser;
    private long dirtyFlags;
    private final AutoRelativeLayout rootLayout;
    public final CheckBox checkBox;
    public final SpinKitView loadingView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five ids fill slots 2 to 6: header as avatarView, user_icon_image as iconImage,
        // check_box as checkBox, operation_button as actionButton and loading as loadingView.
        OrganizationUserItemBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.header, 2);
        OrganizationUserItemBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.user_icon_image, 3);
        OrganizationUserItemBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.check_box, 4);
        OrganizationUserItemBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.operation_button, 5);
        OrganizationUserItemBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.loading, 6);
    }

    public OrganizationUserItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Seven slots: the root at 0, nameText at 1, then the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, OrganizationUserItemBinding.sIncludes, OrganizationUserItemBinding.sViewsWithIds);
        // Slot 0 is the root. Its tag is cleared after lookup, as is the tag of nameText below;
        // the id-mapped views are not retagged here.
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.checkBox = (CheckBox) bindings[4];
        this.actionButton = (Button) bindings[5];
        this.iconImage = (ImageView) bindings[3];
        this.loadingView = (SpinKitView) bindings[6];
        this.avatarView = (UserHeadImageView) bindings[2];
        this.nameText = (TextView) bindings[1];
        (this.nameText).setTag((Object) null);
        this.setRootTag(root);
        // Replaces the -1 set at the start with 2 and requests the first rebind.
        this.invalidateAll();
    }

    public static OrganizationUserItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/organization_user_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrganizationUserItemBinding(bindingComponent, view);
    }

    public void setOrganizationUser(final OrganizationUserBean organizationUser) {
        // Stored before the locked flag update, so a rebind that sees bit 0x1 also reads this
        // bean.
        this.organizationUser = organizationUser;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Tells property callbacks that variable 19 changed, before the rebind is requested.
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            this.setOrganizationUser((OrganizationUserBean) variable);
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
        final OrganizationUserBean organizationUser = this.organizationUser;
        String pnameStr = null;
        // Example: setOrganizationUser gives flags of 1, and 1 & 3 = 1, so getNameStr supplies the
        // text. If the bean is null, the name stays null and the view is cleared.
        if ((dirtyFlags & 0x3L) != 0x0L && organizationUser != null) {
            pnameStr = organizationUser.getNameStr();
        }
        // Uses the same mask as above, so the text is rewritten on every pass that had any dirty
        // bit, even when the bean is null.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, pnameStr);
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
            // Assigning 2 drops a pending 0x1. This does no harm, because the next pass reads the
            // current bean either way.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
