/*
 * Positive-button handler of the logout dialog; it calls the activity's logout2 and does not
 * dismiss the dialog itself.
 */
package com.belrivan.corp.pear;

import android.content.DialogInterface;

class MainActivity$LogoutConfirmListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  MainActivity$LogoutConfirmListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.logout2();
  }
}
