/*
 * Negative-button handler of the logout dialog: it dismisses the dialog held in the activity's
 * logoutDialog field.
 */
package com.belrivan.corp.pear;

import android.content.DialogInterface;

class MainActivity$LogoutCancelListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  MainActivity$LogoutCancelListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.logoutDialog.dismiss();
  }
}
