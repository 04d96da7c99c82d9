package com.belrivan.corp.pear;

import android.content.DialogInterface;

class MainActivityClosure2
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  MainActivityClosure2(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.logoutDialog.dismiss();
  }
}
