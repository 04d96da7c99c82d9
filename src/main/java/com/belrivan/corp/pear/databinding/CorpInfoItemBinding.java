/*
 * Data binding for a list row that shows one CorporationItemBean's section text. bind checks the
 * root view's layout tag and builds the object; the constructor looks up the views, and
 * invalidateAll then marks everything dirty and schedules a pass. setCorporation or setVariable(7,
 * ...) stores the bean, sets dirty bit 0x1 and schedules a rebind. executeBindings later copies
 * getSection() into the text view. mDirtyFlags is shared between the setters and the binding pass
 * and is only touched under the object's lock.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;

public class CorpInfoItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 2);
    }
    // views
    public final com.zhy.autolayout.AutoLinearLayout rootLayout;
    private final com.zhy.autolayout.AutoLinearLayout containerLayout;
    private final android.widget.TextView sectionView;
    // variables
    private com.belrivan.corp.pear.bean.CorporationItemBean corporation;

    public CorpInfoItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root into a 3-slot array: tagged views land at their
        // tag index, and the view whose id is listed in sViewsWithIds lands at slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[2];
        this.containerLayout = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // The tags used to locate these views are cleared once the views are found; the slot-2
        // view is found by id and keeps its tag.
        this.containerLayout.setTag(null);
        this.sectionView = (android.widget.TextView) bindings[1];
        this.sectionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
                // 2 is the invalidate-all bit; executeBindings tests the mask 0x3, so either this
                // bit or the variable bit 0x1 triggers a refresh.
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
        if (7 == variableId) {
            setCorporation((com.belrivan.corp.pear.bean.CorporationItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCorporation(com.belrivan.corp.pear.bean.CorporationItemBean corporation) {
        this.corporation = corporation;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(7);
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
        com.belrivan.corp.pear.bean.CorporationItemBean corporation = this.corporation;
        java.lang.String sectionString = null;
        // Example: after setCorporation on a clean binding the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so the section is read. A null bean leaves sectionString null, and the text is
        // cleared.
        if ((dirtyFlags & 0x3L) != 0 && corporation != null) {
            sectionString = corporation.getSection();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sectionView, sectionString);
        }
    }

    public static CorpInfoItemBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/corp_info_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new CorpInfoItemBinding(bindingComponent, root);
    }
}
