/*
 * Set on the loading view in onViewCreated; a tap on the failed page restarts the whole load,
 * reading the user and corporation ids again.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.widget.LoadingView;

class OrganizationArchitectureFragment$ReloadOnFailedPageListener
  implements LoadingView.OnClickFailedPageListener
{
  final OrganizationArchitectureFragment fragment;

  OrganizationArchitectureFragment$ReloadOnFailedPageListener(OrganizationArchitectureFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClickFailedPage()
  {
    this.fragment.loadUserOrganization();
  }
}
