/*
 * Shows four strings from a CorporationInfoBean in the labels of a scrolling page and exposes one
 * section layout and its card. Setting the bean or calling invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings then reads the four getters and writes all four labels
 * together whenever either bit is set. Nothing inside the bean is watched, so its later changes
 * appear only after another set or invalidateAll.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.belrivan.corp.pear.bean.CorporationInfoBean;

public class PersonalCenterCorporationInfoBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The text id maps to slot 5, which is read into sectionLayout, and the card id maps to slot
    // 6, which is read into cardView.
    sViewsWithIds.put(R.id.personal_center_corporation_info_text, 5);
    sViewsWithIds.put(R.id.personal_center_corporation_info_card, 6);
  }
  // views
  private final com.belrivan.corp.pear.view.InnerScrollView scrollView;
  private final android.widget.TextView labelOne;
  private final android.widget.TextView labelTwo;
  private final android.widget.TextView labelThree;
  private final android.widget.TextView labelFour;
  public final android.support.v7.widget.CardView cardView;
  public final com.zhy.autolayout.AutoLinearLayout sectionLayout;
  // variables
  private CorporationInfoBean corporationInfo;

  public PersonalCenterCorporationInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Seven slots: slots 0 to 4 are the scroll view and labels found by binding tags, whose tags
    // are then cleared, and slots 5 and 6 come from the id map and keep their tags.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
    this.scrollView = ((com.belrivan.corp.pear.view.InnerScrollView) bindings[0]);
    this.scrollView.setTag(null);
    this.labelOne = ((android.widget.TextView) bindings[1]);
    this.labelOne.setTag(null);
    this.labelTwo = ((android.widget.TextView) bindings[2]);
    this.labelTwo.setTag(null);
    this.labelThree = ((android.widget.TextView) bindings[3]);
    this.labelThree.setTag(null);
    this.labelFour = ((android.widget.TextView) bindings[4]);
    this.labelFour.setTag(null);
    this.cardView = ((android.support.v7.widget.CardView) bindings[6]);
    this.sectionLayout = ((com.zhy.autolayout.AutoLinearLayout) bindings[5]);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * 0x1 flags a new bean and 0x2 a full refresh; the constructor's invalidateAll replaces this -1L
   * start value with 0x2.
   */
  private long mDirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      // Only id 5 binds and other ids return false; a value of another type under id 5 fails the
      // cast.
      case 5 :
        setCorporationInfo((com.belrivan.corp.pear.bean.CorporationInfoBean) variable);
        return true;
    }
    return false;
  }

  /**
   * ORing keeps any bit still pending from invalidateAll, so one later pass covers both.
   */
  public void setCorporationInfo(CorporationInfoBean corporationInfo) {
    this.corporationInfo = corporationInfo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock so that bits set during the pass are kept for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String corporationInfoLabelThreeText = null;
    java.lang.String corporationInfoLabelOneText = null;
    com.belrivan.corp.pear.bean.CorporationInfoBean corporationInfo = this.corporationInfo;
    java.lang.String corporationInfoLabelTwoText = null;
    java.lang.String corporationInfoLabelFourText = null;

    // With flags 0x1, 0x2 or both, all four getters run; a null bean leaves every string null and
    // the labels show empty text.
    if ((dirtyFlags & 0x3L) != 0) {
        if (corporationInfo != null) {
          // read corporationInfo.labelTwoText
          corporationInfoLabelTwoText = corporationInfo.getLabelTwoText();
          // read corporationInfo.labelThreeText
          corporationInfoLabelThreeText = corporationInfo.getLabelThreeText();
          // read corporationInfo.labelFourText
          corporationInfoLabelFourText = corporationInfo.getLabelFourText();
          // read corporationInfo.labelOneText
          corporationInfoLabelOneText = corporationInfo.getLabelOneText();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, corporationInfoLabelOneText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, corporationInfoLabelTwoText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, corporationInfoLabelThreeText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, corporationInfoLabelFourText);
    }
  }

  public static PersonalCenterCorporationInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any other tag, or no tag, throws, so a view inflated from a different layout cannot be
    // wrapped.
    if (!"layout/personal_center_corporation_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PersonalCenterCorporationInfoBinding(bindingComponent, view);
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
