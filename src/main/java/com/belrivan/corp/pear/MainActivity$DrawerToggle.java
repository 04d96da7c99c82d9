/*
 * Links the toolbar to the drawer layout through ActionBarDrawerToggle and, when the drawer
 * closes, makes sure the option group is expanded for the next time it opens.
 */
package com.belrivan.corp.pear;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class MainActivity$DrawerToggle
  extends ActionBarDrawerToggle
{
  final MainActivity activity;

  MainActivity$DrawerToggle(MainActivity paramMainActivity, Activity paramActivity, DrawerLayout paramDrawerLayout, Toolbar paramToolbar, int paramInt1, int paramInt2)
  {
    super(paramActivity, paramDrawerLayout, paramToolbar, paramInt1, paramInt2);
    this.activity = paramMainActivity;
  }
  
  @Override
  public void onDrawerClosed(View paramView)
  {
    super.onDrawerClosed(paramView);
    // toggle flips the current state, so it runs only when the group is collapsed; an
    // unconditional call would collapse an already expanded group.
    if (!this.activity.mOptionGroup.isExpanded()) {
      this.activity.mOptionGroup.toggle();
    }
  }
  
  @Override
  public void onDrawerOpened(View paramView)
  {
    // Opening and sliding add nothing to the parent's handling of the toggle icon.
    super.onDrawerOpened(paramView);
  }
  
  @Override
  public void onDrawerSlide(View paramView, float paramFloat)
  {
    super.onDrawerSlide(paramView, paramFloat);
  }
}
