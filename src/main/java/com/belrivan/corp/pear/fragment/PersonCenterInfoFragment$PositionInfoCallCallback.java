/*
 * Handles the reply to the position-info request. A result code of 0 stores the position info on
 * the fragment and binds it into the third pager page, while other codes and failures leave
 * everything unchanged.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.bean.response.PositionInfoResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class PersonCenterInfoFragment$PositionInfoCallCallback implements Callback<PositionInfoResponseBean> {
	final PersonCenterInfoFragment parentFragment;

	PersonCenterInfoFragment$PositionInfoCallCallback(PersonCenterInfoFragment fragment) {
		super();
		this.parentFragment = fragment;
	}

	@Override
	public void onFailure(Throwable t) {
	}

	@Override
	public void onResponse(Response<PositionInfoResponseBean> response, Retrofit retrofit) {
		switch(RetrofitUtils.getResultCode(response)) {
			case 0: {
				this.parentFragment.positionInfo = response.body().getPositionInfo();
				// positionInfoBinding exists only after the adapter has instantiated page 2.
				this.parentFragment.positionInfoBinding.setPositionInfo(this.parentFragment.positionInfo);
				break;
			}
			default: {
				break;
			}
		}
	}
}
