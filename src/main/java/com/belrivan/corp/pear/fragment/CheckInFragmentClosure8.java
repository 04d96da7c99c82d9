package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.adapter.CheckInRecordsRecyclerViewAdapter.OnDismissEndListener;

class CheckInFragmentClosure8 implements OnDismissEndListener {
    final CheckInFragment fragment;

    CheckInFragmentClosure8(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismissEnd(int position, long id) {
        this.fragment.headerCardProvider.removeItem(position);
    }
}
