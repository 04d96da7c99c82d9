package com.belrivan.corp.pear;

import android.content.DialogInterface;

class MainActivityClosure
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  MainActivityClosure(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.logout2();
  }
}
