/*
 * Binds the fragment's eight view fields from an inflated layout and releases them again. bind
 * looks up each id in source with findRequiredView, which throws with the given description when
 * the id is absent, then castView checks the view against the field's type before assigning it.
 * Only the back button also gets a click listener, a debounced one that forwards to the fragment's
 * onClick. unbind nulls every field, and the fragment's null checks on mLoadingView rely on this
 * after onDestroyView.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.R;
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
    target.mSearchView = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'"), R.id.search_view, "field 'mSearchView'"));
    // The back button view is kept in a local because it is used twice: it is cast into mBackBtn
    // and given the click listener, and the description names both uses for the error message.
    View view = (View)finder.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = ((AutoRelativeLayout)finder.castView(view, R.id.back_btn, "field 'mBackBtn'"));
    view.setOnClickListener(new OrganizationArchitectureFragment$$ViewBinder$1(this, target));
    target.mScrollContainer = ((OrganizationStructureControlerView)finder.castView((View)finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'"), R.id.scroll_container, "field 'mScrollContainer'"));
    target.mDepartmentContainer = ((AutoFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.department_container, "field 'mDepartmentContainer'"), R.id.department_container, "field 'mDepartmentContainer'"));
    target.mDoneBtn = ((AutoFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.done_btn, "field 'mDoneBtn'"), R.id.done_btn, "field 'mDoneBtn'"));
    target.mLoadingView = ((LoadingView)finder.castView((View)finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'"), R.id.loading_view, "field 'mLoadingView'"));
    target.mTitleText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'"), R.id.title_text, "field 'mTitleText'"));
    target.mBackText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.back_text, "field 'mBackText'"), R.id.back_text, "field 'mBackText'"));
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
