/*
 * Both drag-refresh events, load-more and pull-load, do the same thing. If hasMorePages is set,
 * they write the current pageNum into pageParams and ask the fragment to fetch today's records.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.view.DragRefreshView.EventListener;

class CheckInFragment$LoadMoreListener implements EventListener {
    final CheckInFragment fragment;

    CheckInFragment$LoadMoreListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (this.fragment.hasMorePages) {
            // pageNum is advanced only by a successful TodayRecordCallback reply, so after a
            // failure the same page number is sent again.
            this.fragment.pageParams.put("pageNum", this.fragment.pageNum + "");
            this.fragment.requestTodayRecords();
        }
    }

    @Override
    public void onPullLoad() {
        if (this.fragment.hasMorePages) {
            this.fragment.pageParams.put("pageNum", this.fragment.pageNum + "");
            this.fragment.requestTodayRecords();
        }
    }
}
