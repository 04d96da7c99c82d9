/*
 * Show options for the department list this fragment creates: canShowPosition rejects position 1
 * alone and accepts every other int, including 0 and negatives.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$ShowOptions;

class OrganizationArchitectureFragment$PositionShowOptions
  implements DepartmentShowListAdapter$ShowOptions
{
  final OrganizationArchitectureFragment fragment;

  OrganizationArchitectureFragment$PositionShowOptions(OrganizationArchitectureFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean canShowPosition(int position)
  {
    return position != 1;
  }
}
