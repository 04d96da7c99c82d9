/*
 * Binds a key-value row to a CorporationItemBean.ItemsBean, writing the item's key and value into
 * two TextViews and exposing the content layout. setItem, or setVariable with id 22, stores the
 * item, sets bit 0x1 in dirtyFlags and requests a rebind. executeBindings then reads getKey and
 * getValue from the item held at that moment. The invalidateAll at the end of the constructor
 * causes a first pass, which writes null text if no item has been set.
 */
package com.belrivan.corp.pear.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.CorporationItemBean;
import com.zhy.autolayout.AutoLinearLayout;

public class SectionInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AutoLinearLayout contentLayout;
    private final TextView keyText;
    private final TextView valueText;
    private CorporationItemBean.ItemsBean item;
    private long dirtyFlags;
    private final AutoLinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.content_layout fills slot 3 and is read back as contentLayout.
        SectionInfoBinding.sViewsWithIds.put(R.id.content_layout, 3);
    }

    public SectionInfoBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Four slots: the root at 0, keyText at 1, valueText at 2 and contentLayout at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, SectionInfoBinding.sIncludes, SectionInfoBinding.sViewsWithIds);
        this.rootLayout = (AutoLinearLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.keyText = (TextView) bindings[1];
        (this.keyText).setTag((Object) null);
        this.valueText = (TextView) bindings[2];
        (this.valueText).setTag((Object) null);
        this.contentLayout = (AutoLinearLayout) bindings[3];
        // Links this binding to root so it can be found from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static SectionInfoBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Mismatched or null tags throw instead of returning a binding over the wrong layout.
        if (!"layout/section_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SectionInfoBinding(bindingComponent, view);
    }

    public void setItem(final CorporationItemBean.ItemsBean item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Id 22 matches the id that setVariable routes to setItem.
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            this.setItem((CorporationItemBean.ItemsBean) variable);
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
        final CorporationItemBean.ItemsBean item = this.item;
        String pkey = null;
        String pvalue = null;
        // Example: after setItem the snapshot is 1, and 1 & 3 = 1, so key and value are read. A
        // null item leaves both null.
        if ((dirtyFlags & 0x3L) != 0x0L && item != null) {
            pkey = item.getKey();
            pvalue = item.getValue();
        }
        // Both views are written in the same block, so any pass that applies a change refreshes
        // key and value as a pair.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keyText, pkey);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, pvalue);
        }
    }

    // Whether there are bindings still to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a setter or invalidateAll has run since the last executeBindings.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2 regardless of which bits were pending; 2 & 3 = 2, so the next pass still
            // writes both views.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
