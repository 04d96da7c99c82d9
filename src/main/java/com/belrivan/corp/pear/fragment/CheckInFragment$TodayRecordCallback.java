/*
 * Applies one page of today's check-in records to the list. On success, an empty page resets the
 * list to its first item plus two blank placeholder entries. A non-empty page replaces the list on
 * the first load and is appended on later pages; each record gets a local id from nextRecordId.
 * hasNextPage then sets both hasMorePages, which LoadMoreListener checks, and the footer state of
 * the drag-refresh view. Failures show a load-failed footer only after the first load has
 * finished.
 */
package com.belrivan.corp.pear.fragment;

import android.util.Log;

import com.belrivan.corp.pear.bean.dataProvider.SignFragmentBlankData;
import com.belrivan.corp.pear.bean.response.TodayRecordResponseBean;
import com.belrivan.corp.pear.bean.response.TodayRecordResponseBean.Page.Data;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class CheckInFragment$TodayRecordCallback implements Callback<TodayRecordResponseBean> {
    final CheckInFragment fragment;

    CheckInFragment$TodayRecordCallback(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<TodayRecordResponseBean> response, Retrofit retrofit) {
        // The refresh indicator is stopped and its offset restored before the code is examined, so
        // this happens whatever the result.
        this.fragment.mDrl.setRefreshing(false);
        this.fragment.mDrl.setProgressViewOffset(false, 0, (int) this.fragment.refreshOffset);
        switch (RetrofitUtils.getResponseCode(response)) {
            case 0:
                this.fragment.recordsLoaded = true;
                // pageNum advances on every success. It is then set back to 2 whenever the list is
                // rebuilt, since page 1 has just been loaded. Appending page 3, for example,
                // leaves pageNum at 4.
                this.fragment.pageNum++;
                // An empty page resets the list even when earlier pages were appended, and it
                // leaves hasMorePages unchanged.
                if (response.body().getPage().getRecords().size() == 0) {
                    this.fragment.pageNum = 2;
                    this.fragment.todayCheckInCount = 0;
                    this.fragment.nextRecordId = 1;
                    // Everything after the first item is removed and the header cards are cleared.
                    // The adapter is told about this before the placeholders are added at the end.
                    this.fragment.dataProvider.removeAllExceptFirst();
                    this.fragment.headerCardProvider.clear();
                    this.fragment.recordsAdapter.notifyDataSetChanged();
                    // The blank entries use view types 3 and 4 with fixed ids. CheckInCallback
                    // removes the type-3 entry when the first real record arrives.
                    SignFragmentBlankData noCheckInBlankEntity = new SignFragmentBlankData(3, 1073741822L);
                    this.fragment.dataProvider.insertItem(this.fragment.dataProvider.size(), noCheckInBlankEntity);
                    SignFragmentBlankData afterCheckInBlankEntity1 = new SignFragmentBlankData(4, 1073741821L);
                    this.fragment.dataProvider.insertItem(this.fragment.dataProvider.size(), afterCheckInBlankEntity1);
                    // The count shown comes from the server's todayCount, not from the number of
                    // rows.
                    this.fragment.todayCheckInCount = response.body().getPage().getTodayCount();
                    this.fragment.headerData.setTitle(this.fragment.todayCheckInCount + "");
                    this.fragment.refreshHeaderCard(this.fragment.headerCardProvider.getItemId(0), "今天打卡" + this.fragment.todayCheckInCount + "次");
                } else {
                    // The first non-empty page replaces the list. isFirstLoad is set false only
                    // here, so an empty first page leaves it true.
                    if (this.fragment.isFirstLoad) {
                        this.fragment.isFirstLoad = false;
                        this.fragment.pageNum = 2;
                        this.fragment.todayCheckInCount = 0;
                        this.fragment.nextRecordId = 1;
                        this.fragment.dataProvider.removeAllExceptFirst();
                        this.fragment.headerCardProvider.clear();
                        this.fragment.recordsAdapter.notifyDataSetChanged();
                        // Ids are assigned in page order. A page of three records gets ids 1 to 3,
                        // and nextRecordId ends at 4.
                        for (Data item : response.body().getPage().getRecords()) {
                            item.setViewType(2);
                            item.setId(this.fragment.nextRecordId);
                            this.fragment.nextRecordId = this.fragment.nextRecordId + 1;
                            this.fragment.dataProvider.insertItem(this.fragment.dataProvider.size(), item);
                        }
                        this.fragment.todayCheckInCount = response.body().getPage().getTodayCount();
                        this.fragment.headerData.setTitle(this.fragment.todayCheckInCount + "");
                        this.fragment.refreshHeaderCard(this.fragment.headerCardProvider.getItemId(0), "今天打卡" + this.fragment.todayCheckInCount + "次");
                    } else {
                        // Only appended pages clear the mDrl loading state. Their records continue
                        // the id sequence after the rows already shown.
                        this.fragment.mDrl.setmLoading(false);
                        for (Data item2 : response.body().getPage().getRecords()) {
                            item2.setViewType(2);
                            item2.setId(this.fragment.nextRecordId);
                            this.fragment.nextRecordId = this.fragment.nextRecordId + 1;
                            this.fragment.dataProvider.insertItem(this.fragment.dataProvider.size(), item2);
                        }
                    }
                    // When hasNextPage is false, LoadMoreListener stops requesting pages and the
                    // view shows its no-more-data footer.
                    if (response.body().getPage().hasNextPage()) {
                        this.fragment.hasMorePages = true;
                        this.fragment.mDrl.setmHasNextPage(true);
                    } else {
                        this.fragment.hasMorePages = false;
                        this.fragment.mDrl.setmHasNextPage(false);
                        this.fragment.mDrl.showNoMoreData();
                    }
                }
                Log.d(CheckInFragment.TAG, "LoadData");
                this.fragment.recordsAdapter.notifyDataSetChanged();
                return;
            // Codes 2 and 3 are handled the same way. During the first load no failure footer is
            // shown, and other codes fall through to the default.
            case 2:
                if (!this.fragment.isFirstLoad) {
                    this.fragment.mDrl.showLoadFailed();
                    return;
                }
                return;
            case 3:
                if (!this.fragment.isFirstLoad) {
                    this.fragment.mDrl.showLoadFailed();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * A transport failure leaves pageNum, hasMorePages and the list as they were, so the same page
     * can be requested again.
     */
    @Override
    public void onFailure(Throwable throwable) {
        this.fragment.mDrl.setRefreshing(false);
        if (!this.fragment.isFirstLoad) {
            this.fragment.mDrl.showLoadFailed();
        }
    }
}
