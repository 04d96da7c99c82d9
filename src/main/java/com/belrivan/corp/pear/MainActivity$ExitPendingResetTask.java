/*
 * Timer task that sets the static MainActivity.exitPending flag back to false when it runs.
 */
package com.belrivan.corp.pear;

import java.util.TimerTask;

class MainActivity$ExitPendingResetTask
  extends TimerTask
{
  final MainActivity activity;

  MainActivity$ExitPendingResetTask(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  @Override
  public void run()
  {
    MainActivity.exitPending = false;
  }
}
