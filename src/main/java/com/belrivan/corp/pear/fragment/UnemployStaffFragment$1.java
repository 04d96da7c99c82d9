package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$ShowOptions;

class UnemployStaffFragment$1 implements DepartmentShowListAdapter$ShowOptions {
    final UnemployStaffFragment fragment;

    UnemployStaffFragment$1(UnemployStaffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canShowPosition(int position) {
        return true;
    }
}
