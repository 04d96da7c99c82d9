package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.widget.LoadingView;

class OrganizationArchitectureFragment$1
  implements LoadingView.OnClickFailedPageListener
{
  final OrganizationArchitectureFragment fragment;

  OrganizationArchitectureFragment$1(OrganizationArchitectureFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClickFailedPage()
  {
    this.fragment.loadUserOrganization();
  }
}
