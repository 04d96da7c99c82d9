package com.belrivan.corp.pear;

class MainActivityRefreshRunnable
  implements Runnable
{
  final MainActivityClosure9 refreshHandler;

  MainActivityRefreshRunnable(MainActivityClosure9 paramRefreshHandler)
  {
    this.refreshHandler = paramRefreshHandler;
  }
  
  @Override
  public void run()
  {
    this.refreshHandler.activity.loadCorporations(false, true);
  }
}
