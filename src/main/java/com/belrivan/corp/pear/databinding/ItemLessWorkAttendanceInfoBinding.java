/*
 * Shows a LateOrLeaveEarlyInfoBean in a row: its reason in one text view and its description in
 * another. setInfo stores the bean, marks bit 0x1 and requests a rebind, while invalidateAll marks
 * 0x2. executeBindings clears both bits under the lock and, if either was set, writes the two
 * strings. The bean is not observed, so edits to it appear only after setInfo or invalidateAll
 * runs again.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;
import android.view.View;

import com.belrivan.corp.pear.bean.LateOrLeaveEarlyInfoBean;

public class ItemLessWorkAttendanceInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The icon at slot 3 is looked up by id and has no binding expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_come_or_leave, 3);
    }
    public final android.widget.ImageView iconImage;
    private final android.widget.RelativeLayout rootLayout;

    /**
     * May be null, in which case both text views receive null.
     */
    private LateOrLeaveEarlyInfoBean info;

    private long dirtyFlags = -1;

    private final android.widget.TextView timeText;

    private final android.widget.TextView reasonText;

    public ItemLessWorkAttendanceInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, the time text at 1, the reason text at 2 and the icon at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconImage = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        this.reasonText = (android.widget.TextView) bindings[2];
        this.reasonText.setTag(null);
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

    public static ItemLessWorkAttendanceInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or missing layout tag throws rather than binding.
        if (!"layout/item_less_work_attendance_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLessWorkAttendanceInfoBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so nothing reports a change here.
        return false;
    }

    public void setInfo(LateOrLeaveEarlyInfoBean Info) {
        this.info = Info;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 10 matches the only id that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // A value for id 10 that is not a LateOrLeaveEarlyInfoBean throws ClassCastException;
        // other ids return false.
        switch(variableId) {
            case 10 :
                setInfo((LateOrLeaveEarlyInfoBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.belrivan.corp.pear.bean.LateOrLeaveEarlyInfoBean info = this.info;
        java.lang.String infoReason = null;
        java.lang.String infoDescription = null;

        // 0x3 covers a new bean or a full refresh; either one rereads both getters.
        if ((dirtyFlags & 0x3L) != 0) {
                if (info != null) {
                    // read info.reason
                    infoReason = info.getReason();
                    // read info.description
                    infoDescription = info.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // reason goes to reasonText and description goes to timeText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reasonText, infoReason);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, infoDescription);
        }
    }
}
