/*
 * Shows a PersonalInfoBean across eight text views of a scrolling page, with three section layouts
 * and their cards exposed for the caller. setPersonalInfo or invalidateAll sets a dirty bit and
 * requests a rebind, and executeBindings then reads all eight getters once and writes every text
 * in one batch. Six plain labels go through TextViewBindingAdapter, while the title and body
 * EditableTextView widgets get their strings through their own setText. The bean is not observed,
 * so edits inside it need a new set or invalidateAll before they appear.
 */
package com.belrivan.corp.pear.databinding;

import com.belrivan.corp.pear.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.belrivan.corp.pear.bean.PersonalInfoBean;

public class PersonalCenterBaseInfoBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids map to slots 9 to 14. The constructor reads slots 9 and 10 into sectionTwo and cardTwo,
    // 11 and 12 into sectionThree and cardThree, and 13 and 14 into sectionOne and cardOne, so
    // field names do not follow this list's order.
    sViewsWithIds.put(R.id.personal_center_login_info, 9);
    sViewsWithIds.put(R.id.personal_center_login_info_card, 10);
    sViewsWithIds.put(R.id.personal_center_personal_info, 11);
    sViewsWithIds.put(R.id.personal_center_personal_info_card, 12);
    sViewsWithIds.put(R.id.personal_center_contact_info, 13);
    sViewsWithIds.put(R.id.personal_center_contact_info_card, 14);
  }
  // views
  private final com.belrivan.corp.pear.view.InnerScrollView scrollView;
  private final android.widget.TextView labelOne;
  private final android.widget.TextView labelTwo;
  private final android.widget.TextView labelThree;
  public final com.belrivan.corp.pear.widget.EditableTextView bodyText;
  private final android.widget.TextView labelFour;
  public final com.zhy.autolayout.AutoLinearLayout sectionOne;
  public final android.support.v7.widget.CardView cardOne;
  public final com.zhy.autolayout.AutoLinearLayout sectionTwo;
  public final android.support.v7.widget.CardView cardTwo;
  public final com.zhy.autolayout.AutoLinearLayout sectionThree;
  public final android.support.v7.widget.CardView cardThree;
  public final com.belrivan.corp.pear.widget.EditableTextView titleText;
  private final android.widget.TextView labelFive;
  private final android.widget.TextView labelSix;
  // variables
  private PersonalInfoBean personalInfo;

  public PersonalCenterBaseInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // mapBindings returns 15 slots: slots 0 to 8 come from binding tags and have their tags
    // cleared below, and slots 9 to 14 come from the id map and keep theirs.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, sViewsWithIds);
    this.scrollView = ((com.belrivan.corp.pear.view.InnerScrollView) bindings[0]);
    this.scrollView.setTag(null);
    this.labelOne = ((android.widget.TextView) bindings[1]);
    this.labelOne.setTag(null);
    this.labelTwo = ((android.widget.TextView) bindings[2]);
    this.labelTwo.setTag(null);
    this.labelThree = ((android.widget.TextView) bindings[3]);
    this.labelThree.setTag(null);
    // Slots 4 and 5 hold the two EditableTextView widgets, assigned further down, so labelFour to
    // labelSix take slots 6 to 8.
    this.labelFour = ((android.widget.TextView) bindings[6]);
    this.labelFour.setTag(null);
    this.labelFive = ((android.widget.TextView) bindings[7]);
    this.labelFive.setTag(null);
    this.labelSix = ((android.widget.TextView) bindings[8]);
    this.labelSix.setTag(null);
    this.bodyText = ((com.belrivan.corp.pear.widget.EditableTextView) bindings[5]);
    this.bodyText.setTag(null);
    this.sectionOne = ((com.zhy.autolayout.AutoLinearLayout) bindings[13]);
    this.cardOne = ((android.support.v7.widget.CardView) bindings[14]);
    this.sectionTwo = ((com.zhy.autolayout.AutoLinearLayout) bindings[9]);
    this.cardTwo = ((android.support.v7.widget.CardView) bindings[10]);
    this.sectionThree = ((com.zhy.autolayout.AutoLinearLayout) bindings[11]);
    this.cardThree = ((android.support.v7.widget.CardView) bindings[12]);
    this.titleText = ((com.belrivan.corp.pear.widget.EditableTextView) bindings[4]);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Bit 0x1 marks a new bean and 0x2 a full refresh; invalidateAll in the constructor replaces
   * this -1L start value with 0x2.
   */
  private long mDirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      // Only id 5 is accepted and other ids return false; a value that is not a PersonalInfoBean
      // under id 5 fails the cast.
      case 5 :
        setPersonalInfo((com.belrivan.corp.pear.bean.PersonalInfoBean) variable);
        return true;
    }
    return false;
  }

  /**
   * The flag is ORed in, so a pending full refresh bit is kept. notifyPropertyChanged then tells
   * listeners of this binding, and requestRebind schedules executeBindings.
   */
  public void setPersonalInfo(PersonalInfoBean personalInfo) {
    this.personalInfo = personalInfo;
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
    // Taking and zeroing the flags under the lock means a set that lands during binding leaves its
    // bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String personalInfoTitleText = null;
    java.lang.String personalInfoBodyText = null;
    java.lang.String personalInfoLabelFourText = null;
    java.lang.String personalInfoLabelSixText = null;
    com.belrivan.corp.pear.bean.PersonalInfoBean personalInfo = this.personalInfo;
    java.lang.String personalInfoLabelOneText = null;
    java.lang.String personalInfoLabelTwoText = null;
    java.lang.String personalInfoLabelFiveText = null;
    java.lang.String personalInfoLabelThreeText = null;

    // Either bit triggers every read, for example flags 0x3 when the bean is set before the first
    // pass. With a null bean all eight strings stay null and every view is written with null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (personalInfo != null) {
          // read personalInfo.titleText
          personalInfoTitleText = personalInfo.getTitleText();
          // read personalInfo.bodyText
          personalInfoBodyText = personalInfo.getBodyText();
          // read personalInfo.labelFourText
          personalInfoLabelFourText = personalInfo.getLabelFourText();
          // read personalInfo.labelSixText
          personalInfoLabelSixText = personalInfo.getLabelSixText();
          // read personalInfo.labelOneText
          personalInfoLabelOneText = personalInfo.getLabelOneText();
          // read personalInfo.labelTwoText
          personalInfoLabelTwoText = personalInfo.getLabelTwoText();
          // read personalInfo.labelFiveText
          personalInfoLabelFiveText = personalInfo.getLabelFiveText();
          // read personalInfo.labelThreeText
          personalInfoLabelThreeText = personalInfo.getLabelThreeText();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, personalInfoLabelOneText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, personalInfoLabelTwoText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, personalInfoLabelThreeText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, personalInfoLabelFourText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelFive, personalInfoLabelFiveText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.labelSix, personalInfoLabelSixText);
      // These two calls go straight to the widget's setText rather than the adapter, so any
      // handling of null or unchanged text is the widget's own.
      this.bodyText.setText(personalInfoBodyText);
      this.titleText.setText(personalInfoTitleText);
    }
  }

  public static PersonalCenterBaseInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the view carries this layout's tag, so a null tag is rejected too.
    if (!"layout/personal_center_base_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PersonalCenterBaseInfoBinding(bindingComponent, view);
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
