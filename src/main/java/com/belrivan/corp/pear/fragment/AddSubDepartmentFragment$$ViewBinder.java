/*
 * Connects AddSubDepartmentFragment's view fields and click handling to an inflated layout through
 * ButterKnife. bind looks up each required view by id in source, casts it to the field's type and
 * stores it. It then attaches one debouncing listener per clickable id, and every listener routes
 * to the fragment's onClick. unbind clears the five view fields so the fragment keeps no views
 * after its layout is torn down; the listeners stay on the views.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoRelativeLayout;

public class AddSubDepartmentFragment$$ViewBinder<T extends AddSubDepartmentFragment>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that failure.
    target.mNameEditText = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.employee_name_editText, "field 'mNameEditText'"), R.id.employee_name_editText, "field 'mNameEditText'"));
    // del_iv is both a field and a click target, so one lookup is kept in a local and used for
    // both the field and the listener.
    View view = (View)finder.findRequiredView(source, R.id.del_iv, "field 'mNameDelImage' and method 'onClick'");
    target.mNameDelImage = ((ImageView)finder.castView(view, R.id.del_iv, "field 'mNameDelImage'"));
    view.setOnClickListener(new AddSubDepartmentFragment$$ViewBinder$1(this, target));
    target.mSuperNameText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.superior_department_group_name_tv, "field 'mSuperNameText'"), R.id.superior_department_group_name_tv, "field 'mSuperNameText'"));
    target.mChooseBtn = ((AutoRelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.choose_department_btn_group, "field 'mChooseBtn'"), R.id.choose_department_btn_group, "field 'mChooseBtn'"));
    // The remaining two ids are click targets only, so no field holds them and unbind has nothing
    // to clear for them.
    target.mTitleGroup = ((AutoRelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.title_bar_group, "field 'mTitleGroup'"), R.id.title_bar_group, "field 'mTitleGroup'"));
    ((View)finder.findRequiredView(source, R.id.left_btn, "method 'onClick'")).setOnClickListener(new AddSubDepartmentFragment$$ViewBinder$2(this, target));
    ((View)finder.findRequiredView(source, R.id.right_btn, "method 'onClick'")).setOnClickListener(new AddSubDepartmentFragment$$ViewBinder$3(this, target));
  }

  public void unbind(T target)
  {
    target.mNameEditText = null;
    target.mNameDelImage = null;
    target.mSuperNameText = null;
    target.mChooseBtn = null;
    target.mTitleGroup = null;
  }
}
