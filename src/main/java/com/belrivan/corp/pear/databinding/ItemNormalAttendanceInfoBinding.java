/*
 * Writes three strings from a NormalDetailBean, its first time, last time and date, into three
 * text views of a LinearLayout row. setDetail stores the bean and marks bit 0x1, invalidateAll
 * marks 0x2, and both request a rebind. executeBindings takes and clears the flags under the lock
 * and refreshes all three texts when either bit is present. Only replacing the bean or
 * invalidating the binding triggers a refresh, since nothing inside the bean is observed.
 */
package com.belrivan.corp.pear.databinding;

import android.view.View;

import com.belrivan.corp.pear.bean.NormalDetailBean;

public class ItemNormalAttendanceInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all four are found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.LinearLayout rootLayout;
    /**
     * Null is allowed; all three text views then receive null.
     */
    private NormalDetailBean detail;

    /**
     * Bits: 0x1 marks a new detail and 0x2 a full refresh; the field holds -1 until the
     * constructor resets it to 0x2.
     */
    private long dirtyFlags = -1;

    private final android.widget.TextView thirdText;

    private final android.widget.TextView secondText;

    private final android.widget.TextView firstText;

    public ItemNormalAttendanceInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then firstText, secondText and thirdText at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdText = (android.widget.TextView) bindings[3];
        this.thirdText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[2];
        this.secondText.setTag(null);
        this.firstText = (android.widget.TextView) bindings[1];
        this.firstText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public static ItemNormalAttendanceInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root does not carry this exact tag.
        if (!"layout/item_normal_attendance_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNormalAttendanceInfoBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDetail(NormalDetailBean Detail) {
        this.detail = Detail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 12 is the id that setVariable routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 12 with a value of another type throws ClassCastException; other ids return false and
        // change nothing.
        switch(variableId) {
            case 12 :
                setDetail((NormalDetailBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a concurrent setDetail call leaves a set bit and a
        // pending rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.belrivan.corp.pear.bean.NormalDetailBean detail = this.detail;
        java.lang.String detailFirstTimeText = null;
        java.lang.String detailSecondTimeText = null;
        java.lang.String detailDateText = null;

        // Either bit in 0x3 rereads all three getters; if detail is null, the strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (detail != null) {
                    // read detail.firstTimeText
                    detailFirstTimeText = detail.getFirstTimeText();
                    // read detail.lastTimeText
                    detailSecondTimeText = detail.getLastTimeText();
                    // read detail.dateText
                    detailDateText = detail.getDateText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // firstTimeText fills firstText, lastTimeText fills secondText and dateText fills
            // thirdText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, detailFirstTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, detailSecondTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, detailDateText);
        }
    }
}
