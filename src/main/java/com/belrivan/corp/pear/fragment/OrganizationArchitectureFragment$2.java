package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$ShowOptions;

class OrganizationArchitectureFragment$2
  implements DepartmentShowListAdapter$ShowOptions
{
  final OrganizationArchitectureFragment fragment;

  OrganizationArchitectureFragment$2(OrganizationArchitectureFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean canShowPosition(int position)
  {
    return position != 1;
  }
}
