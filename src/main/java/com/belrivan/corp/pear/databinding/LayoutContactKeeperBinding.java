/*
 * Wraps a layout that has no bound variables, exposing only the container found by id while the
 * root frame stays private. setVariable refuses every id and executeBindings only clears the dirty
 * flag, so the rebind requested by invalidateAll changes no view.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class LayoutContactKeeperBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.attenders_phone_list_layout_contact_keeper, 1);
  }
  // views
  public final com.zhy.autolayout.AutoLinearLayout container;
  private final android.widget.FrameLayout frame;

  public LayoutContactKeeperBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Two slots: slot 0 is the root frame, found by its binding tag and cleared, and slot 1 is the
    // container from sViewsWithIds, whose tag is left as it was.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, sViewsWithIds);
    this.container = ((com.zhy.autolayout.AutoLinearLayout) bindings[1]);
    this.frame = ((android.widget.FrameLayout) bindings[0]);
    this.frame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long mDirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound here; reading and zeroing the flags only makes hasPendingBindings report
    // false after the pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  public static LayoutContactKeeperBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the view carries this layout's tag, so a null tag is rejected as well.
    if (!"layout/layout_contact_keeper_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutContactKeeperBinding(bindingComponent, view);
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
