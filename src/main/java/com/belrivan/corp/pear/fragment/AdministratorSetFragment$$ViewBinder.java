package com.belrivan.corp.pear.fragment;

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
    target.mRecyclerViewFinal = ((RecyclerViewFinal)finder.castView((View)finder.findRequiredView(source, 2131755306, "field 'mRecyclerViewFinal'"), 2131755306, "field 'mRecyclerViewFinal'"));
    View view = (View)finder.findRequiredView(source, 2131755304, "field 'mTvCancelDel' and method 'OnClick'");
    target.mTvCancelDel = ((TextView)finder.castView(view, 2131755304, "field 'mTvCancelDel'"));
    view.setOnClickListener(new AdministratorSetFragment$$ViewBinder$1(this, target));
    target.mLv = ((LoadingView)finder.castView((View)finder.findRequiredView(source, 2131755305, "field 'mLv'"), 2131755305, "field 'mLv'"));
    ((View)finder.findRequiredView(source, 2131755303, "method 'OnClick'")).setOnClickListener(new AdministratorSetFragment$$ViewBinder$2(this, target));
  }

  public void unbind(T target)
  {
    target.mRecyclerViewFinal = null;
    target.mTvCancelDel = null;
    target.mLv = null;
  }
}
