/*
 * Binds the staff fragment's RecyclerView from the view with id recyclerView through ButterKnife's
 * required-view lookup, which throws when that view is absent; unbind clears the field again.
 */
package com.belrivan.corp.pear.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.belrivan.corp.pear.R;

public class StaffsFragment$$ViewBinder<T extends StaffsFragment>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.mRecyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'"));
  }

  public void unbind(T target)
  {
    target.mRecyclerView = null;
  }
}
