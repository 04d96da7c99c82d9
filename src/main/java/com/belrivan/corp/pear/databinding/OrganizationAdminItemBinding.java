/*
 * Binds an organization admin row to an AttdAdminBean, writing its name and department name into
 * two TextViews. The avatar, arrow, check box, action button and loading spinner are resolved once
 * and exposed for other code to control. setAttdAdmin, or setVariable with id 5, stores the bean,
 * sets bit 0x1 in dirtyFlags and requests a rebind; executeBindings then clears the flags and
 * copies both strings. invalidateAll, called at the end of the constructor, makes the first pass
 * run even before any bean is set.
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
import com.belrivan.corp.pear.bean.AttdAdminBean;
import com.belrivan.corp.pear.widget.UserHeadImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrganizationAdminItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView arrowImage;
    private final TextView departmentText;
    public final UserHeadImageView avatarView;
    public final Button actionButton;
    private AttdAdminBean attdAdmin;
    /**
     * After construction only bits 0x1 (bean set) and 0x2 (invalidateAll) are used, so any nonzero
     * value means a rebind is due.
     */
    private long dirtyFlags;
    private final AutoRelativeLayout rootLayout;
    public final CheckBox checkBox;
    public final TextView nameText;
    public final SpinKitView loadingView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five ids fill slots 3 to 7 of the mapBindings array and are read back as
        // avatarView, arrowImage, checkBox, actionButton and loadingView.
        OrganizationAdminItemBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.head_img, 3);
        OrganizationAdminItemBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.admin_arrow_image, 4);
        OrganizationAdminItemBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.admin_check_box, 5);
        OrganizationAdminItemBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.admin_action_button, 6);
        OrganizationAdminItemBinding.sViewsWithIds.put(com.belrivan.corp.pear.R.id.admin_action_loading, 7);
    }

    public OrganizationAdminItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Eight slots: the root at 0, nameText at 1, departmentText at 2, and the five id-mapped
        // views after them.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, OrganizationAdminItemBinding.sIncludes, OrganizationAdminItemBinding.sViewsWithIds);
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.departmentText = (TextView) bindings[2];
        (this.departmentText).setTag((Object) null);
        this.arrowImage = (ImageView) bindings[4];
        this.avatarView = (UserHeadImageView) bindings[3];
        this.checkBox = (CheckBox) bindings[5];
        this.actionButton = (Button) bindings[6];
        this.loadingView = (SpinKitView) bindings[7];
        this.nameText = (TextView) bindings[1];
        (this.nameText).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static OrganizationAdminItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Passes only for the tag of this layout. A null tag also fails, since equals on the
        // literal returns false for null.
        if (!"layout/organization_admin_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrganizationAdminItemBinding(bindingComponent, view);
    }

    public void setAttdAdmin(final AttdAdminBean attdAdmin) {
        this.attdAdmin = attdAdmin;
        // Locked so the OR cannot interleave with the read-and-clear in executeBindings and lose
        // this bit.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies property callbacks with id 5, the same id setVariable accepts.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.setAttdAdmin((AttdAdminBean) variable);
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
        final AttdAdminBean attdAdmin = this.attdAdmin;
        String pdepartmentName = null;
        String pnameStr = null;
        // Example: right after construction the flags are 2, and 2 & 3 = 2. With no bean set yet,
        // both strings stay null and both views get null text.
        if ((dirtyFlags & 0x3L) != 0x0L && attdAdmin != null) {
            pnameStr = attdAdmin.getNameStr();
            pdepartmentName = attdAdmin.getDepartmentName();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.departmentText, pdepartmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, pnameStr);
        }
    }

    // Whether there are bindings still to be applied.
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
        this.requestRebind();
    }
}
