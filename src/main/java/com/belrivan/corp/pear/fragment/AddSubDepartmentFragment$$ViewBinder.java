package com.belrivan.corp.pear.fragment;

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
    target.mNameEditText = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131755465, "field 'mNameEditText'"), 2131755465, "field 'mNameEditText'"));
    View view = (View)finder.findRequiredView(source, 2131755466, "field 'mNameDelImage' and method 'onClick'");
    target.mNameDelImage = ((ImageView)finder.castView(view, 2131755466, "field 'mNameDelImage'"));
    view.setOnClickListener(new AddSubDepartmentFragment$$ViewBinder$1(this, target));
    target.mSuperNameText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131755469, "field 'mSuperNameText'"), 2131755469, "field 'mSuperNameText'"));
    target.mChooseBtn = ((AutoRelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131755468, "field 'mChooseBtn'"), 2131755468, "field 'mChooseBtn'"));
    target.mTitleGroup = ((AutoRelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131755459, "field 'mTitleGroup'"), 2131755459, "field 'mTitleGroup'"));
    ((View)finder.findRequiredView(source, 2131755461, "method 'onClick'")).setOnClickListener(new AddSubDepartmentFragment$$ViewBinder$2(this, target));
    ((View)finder.findRequiredView(source, 2131755462, "method 'onClick'")).setOnClickListener(new AddSubDepartmentFragment$$ViewBinder$3(this, target));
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
