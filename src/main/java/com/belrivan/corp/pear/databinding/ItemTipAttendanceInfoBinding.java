/*
 * Binds one AbsentInfoBean to a small item layout, where the bean's remark is the only value shown
 * and the root layout and image are just exposed. Setting the bean or calling invalidateAll marks
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and writes the remark when either bit is set. Instances come from bind, which
 * accepts only a view tagged for this layout.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.belrivan.corp.pear.bean.AbsentInfoBean;

public class ItemTipAttendanceInfoBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // image is found through this id map at slot 2 rather than by a binding tag, which is why the
    // constructor never clears its tag.
    sViewsWithIds.put(R.id.red_point_item_absent_attendance, 2);
  }
  // views
  public final android.widget.RelativeLayout rootLayout;
  public final android.widget.ImageView image;
  public final android.widget.TextView text;
  // variables
  private AbsentInfoBean absentInfo;

  public ItemTipAttendanceInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // mapBindings fills 3 slots: slots 0 and 1 come from binding tags, which are cleared after
    // each cast, and slot 2 comes from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
    this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.image = ((android.widget.ImageView) bindings[2]);
    this.text = ((android.widget.TextView) bindings[1]);
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Bit 0x1 means a new bean and 0x2 means a full refresh; the -1L start value is replaced by the
   * invalidateAll call at the end of the constructor.
   */
  private long mDirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      // Other ids return false; a value that is not an AbsentInfoBean under id 3 fails the cast
      // with a ClassCastException.
      case 3 :
        setAbsentInfo((com.belrivan.corp.pear.bean.AbsentInfoBean) variable);
        return true;
    }
    return false;
  }

  /**
   * The bean itself is not observed, so changes made inside it show only after another set or
   * invalidateAll.
   */
  public void setAbsentInfo(AbsentInfoBean absentInfo) {
    this.absentInfo = absentInfo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
    java.lang.String absentInfoRemark = null;
    com.belrivan.corp.pear.bean.AbsentInfoBean absentInfo = this.absentInfo;

    // Mask 0x3 covers both bits, so flags 0x1 after setAbsentInfo and 0x2 after invalidateAll both
    // get here; a null bean leaves the remark null, which shows as empty text.
    if ((dirtyFlags & 0x3L) != 0) {
        if (absentInfo != null) {
          // read absentInfo.remark
          absentInfoRemark = absentInfo.getRemark();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.text, absentInfoRemark);
    }
  }

  public static ItemTipAttendanceInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // A null or foreign tag fails the equals check and throws, with the tag in the message.
    if (!"layout/item_tip_attendance_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemTipAttendanceInfoBinding(bindingComponent, view);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
