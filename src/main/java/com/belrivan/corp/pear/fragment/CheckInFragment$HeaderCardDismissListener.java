/*
 * Removes the header card at the reported position from headerCardProvider once the adapter
 * reports that the card's dismissal has ended. The id argument is not used.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.adapter.CheckInRecordsRecyclerViewAdapter.OnDismissEndListener;

class CheckInFragment$HeaderCardDismissListener implements OnDismissEndListener {
    final CheckInFragment fragment;

    CheckInFragment$HeaderCardDismissListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismissEnd(int position, long id) {
        this.fragment.headerCardProvider.removeItem(position);
    }
}
