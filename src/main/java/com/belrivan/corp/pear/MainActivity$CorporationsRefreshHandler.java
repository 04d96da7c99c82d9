/*
 * Pull-to-refresh handler for the drawer's corporation list: it allows a pull only when the
 * corporation scroll view can be pulled down, and on refresh posts a reload of the corporations
 * after 100 ms.
 */
package com.belrivan.corp.pear;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MainActivity$CorporationsRefreshHandler
  implements PtrHandler
{
  final MainActivity activity;

  MainActivity$CorporationsRefreshHandler(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout paramPtrFrameLayout, View paramView1, View paramView2)
  {
    // Tests the corporation scroll view instead of the content view the frame passes in.
    return PtrDefaultHandler.checkContentCanBePulledDown(paramPtrFrameLayout, this.activity.mCorporationInfoScrollView, paramView2);
  }
  
  @Override
  public void onRefreshBegin(PtrFrameLayout paramPtrFrameLayout)
  {
    this.activity.mPtrFrame.postDelayed(new MainActivityRefreshRunnable(this), 100L);
  }
}
