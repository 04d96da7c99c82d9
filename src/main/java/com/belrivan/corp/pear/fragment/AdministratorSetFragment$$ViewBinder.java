/*
 * Connects AdministratorSetFragment's list, cancel label and loading view to an inflated layout
 * through ButterKnife. Each required view is found by id, cast and stored, and the two clickable
 * ids get debouncing listeners that route to OnClick. unbind nulls the three view fields.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.belrivan.corp.pear.widget.LoadingView;

public class AdministratorSetFragment$$ViewBinder<T extends AdministratorSetFragment>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.mRecyclerViewFinal = ((RecyclerViewFinal)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView_final, "field 'mRecyclerViewFinal'"), R.id.recyclerView_final, "field 'mRecyclerViewFinal'"));
    // tv_cancel_del is both a field and a click target, so a single lookup serves both the field
    // and the listener.
    View view = (View)finder.findRequiredView(source, R.id.tv_cancel_del, "field 'mTvCancelDel' and method 'OnClick'");
    target.mTvCancelDel = ((TextView)finder.castView(view, R.id.tv_cancel_del, "field 'mTvCancelDel'"));
    view.setOnClickListener(new AdministratorSetFragment$$ViewBinder$1(this, target));
    target.mLv = ((LoadingView)finder.castView((View)finder.findRequiredView(source, R.id.lv_administrator_list, "field 'mLv'"), R.id.lv_administrator_list, "field 'mLv'"));
    ((View)finder.findRequiredView(source, R.id.administrator_set_back, "method 'OnClick'")).setOnClickListener(new AdministratorSetFragment$$ViewBinder$2(this, target));
  }

  public void unbind(T target)
  {
    target.mRecyclerViewFinal = null;
    target.mTvCancelDel = null;
    target.mLv = null;
  }
}
