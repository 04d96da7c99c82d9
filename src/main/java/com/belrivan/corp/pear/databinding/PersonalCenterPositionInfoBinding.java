/*
 * Shows five position fields from a PositionInfoBean in the labels of a scrolling page and exposes
 * two linear sections with their cards. setPositionInfo or invalidateAll marks a dirty bit and
 * requests a rebind. executeBindings then reads all five getters and writes every label in one
 * batch. Getters do not map to labels in name order; for example, the department goes to
 * labelFive. The bean is not observed, so changes made inside it need a new set or invalidateAll.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.belrivan.corp.pear.bean.PositionInfoBean;

public class PersonalCenterPositionInfoBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The department text and card map to slots 6 and 7, read into sectionOne and cardOne, and the
    // position text and card map to slots 8 and 9, read into sectionTwo and cardTwo.
    sViewsWithIds.put(R.id.personal_center_position_department_text, 6);
    sViewsWithIds.put(R.id.personal_center_position_department_card, 7);
    sViewsWithIds.put(R.id.personal_center_position_position_text, 8);
    sViewsWithIds.put(R.id.personal_center_position_position_card, 9);
  }
  // views
  private final com.belrivan.corp.pear.view.InnerScrollView scrollView;
  private final android.widget.TextView labelOne;
  private final android.widget.TextView labelTwo;
  private final android.widget.TextView labelThree;
  private final android.widget.TextView labelFour;
  private final android.widget.TextView labelFive;
  public final android.support.v7.widget.CardView cardOne;
  public final android.widget.LinearLayout sectionOne;
  public final android.support.v7.widget.CardView cardTwo;
  public final android.widget.LinearLayout sectionTwo;
  // variables
  private PositionInfoBean positionInfo;

  public PersonalCenterPositionInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Ten slots: slots 0 to 5 are the scroll view and labels found by binding tags and cleared
    // after the cast, and slots 6 to 9 come from the id map and keep their tags.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, sViewsWithIds);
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
    this.labelFive = ((android.widget.TextView) bindings[5]);
    this.labelFive.setTag(null);
    this.cardOne = ((android.support.v7.widget.CardView) bindings[7]);
    this.sectionOne = ((android.widget.LinearLayout) bindings[6]);
    this.cardTwo = ((android.support.v7.widget.CardView) bindings[9]);
    this.sectionTwo = ((android.widget.LinearLayout) bindings[8]);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * 0x1 marks a new bean and 0x2 a full refresh; the constructor's invalidateAll replaces the -1L
   * start value with 0x2.
   */
  private long mDirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      // Other ids return false; a value that is not a PositionInfoBean under id 5 fails the cast.
      case 5 :
        setPositionInfo((com.belrivan.corp.pear.bean.PositionInfoBean) variable);
        return true;
    }
    return false;
  }

  /**
   * The flag is ORed in, so a pending refresh bit survives; then listeners hear of the change and
   * a rebind is scheduled.
   */
  public void setPositionInfo(PositionInfoBean positionInfo) {
    this.positionInfo = positionInfo;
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
    // Copying and zeroing the flags under the lock keeps bits set during the pass for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String positionInfoDepartment = null;
    java.lang.String positionInfoPosition = null;
    java.lang.String positionInfoSuperior = null;
    java.lang.String positionInfoPositionRank = null;
    com.belrivan.corp.pear.bean.PositionInfoBean positionInfo = this.positionInfo;
    java.lang.String positionInfoAvailableText = null;

    // Either bit causes all five reads, and read order does not matter because each string is only
    // stored. A null bean leaves all five null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (positionInfo != null) {
          // read positionInfo.department
          positionInfoDepartment = positionInfo.getDepartment();
          // read positionInfo.superior
          positionInfoSuperior = positionInfo.getSuperior();
          // read positionInfo.position
          positionInfoPosition = positionInfo.getPosition();
          // read positionInfo.availableText
          positionInfoAvailableText = positionInfo.getAvailableText();
          // read positionInfo.positionRank
          positionInfoPositionRank = positionInfo.getPositionRank();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // The labels get, in order, position, superior, position rank, available text and
      // department. For example, a bean with only its department set shows text only in labelFive.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, positionInfoPosition);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, positionInfoSuperior);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, positionInfoPositionRank);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, positionInfoAvailableText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelFive, positionInfoDepartment);
    }
  }

  public static PersonalCenterPositionInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws for any view whose tag is not this layout's, including one with a null tag.
    if (!"layout/personal_center_position_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PersonalCenterPositionInfoBinding(bindingComponent, view);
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
