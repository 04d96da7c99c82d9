/*
 * Delayed task posted by the pull-to-refresh handler; it calls loadCorporations(false, true) on
 * that handler's activity.
 */
package com.belrivan.corp.pear;

class MainActivityRefreshRunnable
  implements Runnable
{
  final MainActivity$CorporationsRefreshHandler refreshHandler;

  MainActivityRefreshRunnable(MainActivity$CorporationsRefreshHandler paramRefreshHandler)
  {
    this.refreshHandler = paramRefreshHandler;
  }
  
  @Override
  public void run()
  {
    this.refreshHandler.activity.loadCorporations(false, true);
  }
}
