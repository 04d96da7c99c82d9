/*
 * Fills the administrator list when the corp_admin position query returns. On result code 0, an
 * empty list shows the loading view in state 3 and hides the activity's delete control. A
 * non-empty list shows that control and hides the loading view, and in both cases the adapter
 * receives the returned list. A failed call sets the loading view to state 2.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.bean.response.CorpPositionStaffsBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class AdministratorSetFragment$AdministratorListCallback implements Callback<CorpPositionStaffsBean> {

	final AdministratorSetFragment fragment;



	AdministratorSetFragment$AdministratorListCallback(AdministratorSetFragment administratorsetfragment) {
		super();
		fragment = administratorsetfragment;
	}

	public void onFailure(Throwable t) {
		fragment.mLv.setState(2);
	}

	public void onResponse(Response<CorpPositionStaffsBean> response, Retrofit retrofit) {
		switch (RetrofitUtils.getResultCode(response, fragment.context)) {
			case 0:
				if (response.body().getData().size() == 0) {
					// 0 and 8 are the View.VISIBLE and View.GONE constants.
					fragment.mLv.setVisibility(0);
					fragment.mLv.setState(3);
					fragment.notifyEmptyList();
				} else {
					fragment.notifyNonEmptyList();
					fragment.mLv.setVisibility(8);
				}
				// The fragment's list is replaced rather than filled in place, so the adapter is
				// given the new reference.
				fragment.staffList = response.body().getData();
				fragment.adapter.setPersonalInfoList(fragment.staffList);
				break;
		}
	}
}
