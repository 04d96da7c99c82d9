/*
 * Show options for the staff list that accept every position: canShowPosition returns true for any
 * index, so no row is filtered out.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$ShowOptions;

class UnemployStaffFragment$ShowAllPositionsOptions implements DepartmentShowListAdapter$ShowOptions {
    final UnemployStaffFragment fragment;

    UnemployStaffFragment$ShowAllPositionsOptions(UnemployStaffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canShowPosition(int position) {
        return true;
    }
}
