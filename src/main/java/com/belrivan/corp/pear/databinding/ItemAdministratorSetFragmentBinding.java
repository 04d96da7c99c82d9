/*
 * Data binding for a list row that shows a PersonalInfoBean's first name next to a head image and
 * a check box. setPersonalInfo or setVariable(20, ...) stores the bean, sets bit 0x1 and schedules
 * a rebind; executeBindings then writes getFirstName() into the name text. The check box and head
 * image are only exposed as fields for callers to use, and the binding pass leaves them untouched.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;

public class ItemAdministratorSetFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_head_image_view, 2);
        sViewsWithIds.put(R.id.check_box, 3);
    }
    // views
    public final android.widget.CheckBox checkBox;
    private final com.zhy.autolayout.AutoLinearLayout itemLayout;
    private final android.widget.TextView nameText;
    public final com.belrivan.corp.pear.widget.UserHeadImageView headImage;
    // variables
    private com.belrivan.corp.pear.bean.PersonalInfoBean personalInfo;

    public ItemAdministratorSetFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The two views whose ids are in sViewsWithIds go to slots 2 and 3; the layout and the
        // name text are found by tag in slots 0 and 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[3];
        this.itemLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Only the views found by tag have their tags cleared; the check box and head image are
        // found by id and keep theirs.
        this.itemLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.headImage = (com.belrivan.corp.pear.widget.UserHeadImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. The -1 initial value is replaced here while the
                // constructor runs, so the first pass sees 0x2.
                mDirtyFlags = 2;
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
        boolean variableSet = true;
        if (20 == variableId) {
            setPersonalInfo((com.belrivan.corp.pear.bean.PersonalInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPersonalInfo(com.belrivan.corp.pear.bean.PersonalInfoBean personalInfo) {
        this.personalInfo = personalInfo;
        synchronized(this) {
            // Setting bit 0x1 before requestRebind lets the scheduled pass get past the 0x3 test
            // and reread the name.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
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
        java.lang.String personalInfoGetFirstNameString = null;
        com.belrivan.corp.pear.bean.PersonalInfoBean personalInfo = this.personalInfo;
        // The name is read only when the dirty test and the null check both pass. A null bean
        // leaves the text set to null, which clears it.
        if ((dirtyFlags & 0x3L) != 0 && personalInfo != null) {
            personalInfoGetFirstNameString = personalInfo.getFirstName();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, personalInfoGetFirstNameString);
        }
    }

    public static ItemAdministratorSetFragmentBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_administrator_set_fragment_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemAdministratorSetFragmentBinding(bindingComponent, root);
    }
}
