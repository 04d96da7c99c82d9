/*
 * Presents one CheckInDataBean, its time, date and remark, in three text views inside a
 * FrameLayout row, and also exposes six image and layout views for callers to set directly.
 * setCheckInData stores the bean, marks bit 0x1 and requests a rebind, while invalidateAll marks
 * 0x2. executeBindings takes and clears the flags under the lock and, when either bit is set,
 * writes the three strings. The binding itself never touches the six id-mapped views. Changes
 * inside the bean show only after the bean is set again or the binding is invalidated.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;
import android.view.View;

import com.belrivan.corp.pear.bean.CheckInDataBean;

public class ItemOneDayAttendanceInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six resource ids mapped to slots 4 to 9; these views are found by id, not by tag, so their
     * tags are left alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.time_icon_group_one_day_show_activity, 4);
        sViewsWithIds.put(R.id.remark_group_one_day_show_activity, 5);
        sViewsWithIds.put(R.id.image_icon_item_one_day_attendance_info, 6);
        sViewsWithIds.put(R.id.voice_icon_item_one_day_attendance_info, 7);
        sViewsWithIds.put(R.id.text_icon_item_one_day_attendance_info, 8);
        sViewsWithIds.put(R.id.device_icon_item_one_day_attendance_info, 9);
    }
    public final android.widget.ImageView statusIcon;

    public final android.widget.ImageView dotIcon;

    /**
     * May be null, which sends null to all three text views.
     */
    private CheckInDataBean checkInData;
    private final android.widget.FrameLayout rootFrame;

    /**
     * 0x1 marks a new checkInData and 0x2 a full refresh; the initial -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    private final android.widget.TextView timeText;

    private final android.widget.TextView dateText;

    private final android.widget.TextView remarkText;

    public final android.widget.LinearLayout contentLayout;

    public final android.widget.ImageView leftIcon;

    public final android.widget.ImageView arrowIcon;

    public final android.widget.ImageView rightIcon;

    public ItemOneDayAttendanceInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0, the three bound text views at 1 to 3, and the id-mapped views
        // at 4 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.statusIcon = (android.widget.ImageView) bindings[9];
        this.dotIcon = (android.widget.ImageView) bindings[6];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Only views with binding expressions, the root and slots 1 to 3, have their tags cleared.
        this.rootFrame.setTag(null);
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[3];
        this.remarkText.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[5];
        this.leftIcon = (android.widget.ImageView) bindings[8];
        this.arrowIcon = (android.widget.ImageView) bindings[4];
        this.rightIcon = (android.widget.ImageView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask that executeBindings tests, so the first pass
                // writes the texts even when no bean has been set.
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

    public static ItemOneDayAttendanceInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with a different tag, or no tag, throws instead of being bound.
        if (!"layout/item_one_day_attendance_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOneDayAttendanceInfoBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setCheckInData(CheckInDataBean CheckInData) {
        this.checkInData = CheckInData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 2 matches the only id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // For id 2, a value of another type throws ClassCastException; other ids return false.
        switch(variableId) {
            case 2 :
                setCheckInData((CheckInDataBean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so a setter running during the pass sets a
        // fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.belrivan.corp.pear.bean.CheckInDataBean checkInData = this.checkInData;
        java.lang.String checkInDataTime = null;
        java.lang.String checkInDataDate = null;
        java.lang.String checkInDataRemark = null;

        // Either bit in 0x3 rereads the three getters; a null bean leaves all three strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (checkInData != null) {
                    // read checkInData.time
                    checkInDataTime = checkInData.getTime();
                    // read checkInData.date
                    checkInDataDate = checkInData.getDate();
                    // read checkInData.remark
                    checkInDataRemark = checkInData.getRemark();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // date goes to dateText, remark to remarkText and time to timeText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, checkInDataDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, checkInDataRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, checkInDataTime);
        }
    }
}
