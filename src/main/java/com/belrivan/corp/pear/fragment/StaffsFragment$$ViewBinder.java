package com.belrivan.corp.pear.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$ViewBinder;

public class StaffsFragment$$ViewBinder<T extends StaffsFragment>
  implements ButterKnife$ViewBinder<T>
{
  public void bind(ButterKnife$Finder finder, T target, Object source)
  {
    target.mRecyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131689789, "field 'mRecyclerView'"), 2131689789, "field 'mRecyclerView'"));
  }

  public void unbind(T target)
  {
    target.mRecyclerView = null;
  }
}
