package com.belrivan.corp.pear.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrivan.corp.pear.widget.LoadingView;
import com.belrivan.corp.pear.widget.OrganizationStructureControlerView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrganizationArchitectureFragment$$ViewBinder<T extends OrganizationArchitectureFragment>
    implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.mSearchView = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131755645, "field 'mSearchView'"), 2131755645, "field 'mSearchView'"));
    View view = (View)finder.findRequiredView(source, 2131755642, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = ((AutoRelativeLayout)finder.castView(view, 2131755642, "field 'mBackBtn'"));
    view.setOnClickListener(new OrganizationArchitectureFragment$$ViewBinder$1(this, target));
    target.mScrollContainer = ((OrganizationStructureControlerView)finder.castView((View)finder.findRequiredView(source, 2131755650, "field 'mScrollContainer'"), 2131755650, "field 'mScrollContainer'"));
    target.mDepartmentContainer = ((AutoFrameLayout)finder.castView((View)finder.findRequiredView(source, 2131755651, "field 'mDepartmentContainer'"), 2131755651, "field 'mDepartmentContainer'"));
    target.mDoneBtn = ((AutoFrameLayout)finder.castView((View)finder.findRequiredView(source, 2131755647, "field 'mDoneBtn'"), 2131755647, "field 'mDoneBtn'"));
    target.mLoadingView = ((LoadingView)finder.castView((View)finder.findRequiredView(source, 2131755649, "field 'mLoadingView'"), 2131755649, "field 'mLoadingView'"));
    target.mTitleText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131755646, "field 'mTitleText'"), 2131755646, "field 'mTitleText'"));
    target.mBackText = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131755644, "field 'mBackText'"), 2131755644, "field 'mBackText'"));
  }

  @Override
  public void unbind(T target)
  {
    target.mSearchView = null;
    target.mBackBtn = null;
    target.mScrollContainer = null;
    target.mDepartmentContainer = null;
    target.mDoneBtn = null;
    target.mLoadingView = null;
    target.mTitleText = null;
    target.mBackText = null;
  }
}
