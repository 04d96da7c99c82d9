package com.belrivan.corp.pear;

import java.util.TimerTask;

class MainActivityClosure10
  extends TimerTask
{
  final MainActivity activity;

  MainActivityClosure10(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  @Override
  public void run()
  {
    MainActivity.exitPending = false;
  }
}
