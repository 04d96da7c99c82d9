/*
 * Handles the reply to the personal-info request. On a result code of 0 it stores the returned
 * info on the fragment, pushes it into the base-info page binding and shows the user name in the
 * fragment's mUserName view; other codes and failures change nothing.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.bean.response.PersonalUserInfoResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class PersonCenterInfoFragment$PersonalInfoCallback implements Callback<PersonalUserInfoResponseBean> {
	final PersonCenterInfoFragment parentFragment;

	PersonCenterInfoFragment$PersonalInfoCallback(PersonCenterInfoFragment fragment) {
		super();
		this.parentFragment = fragment;
	}

	@Override
	public void onFailure(Throwable t) {
	}

	@Override
	public void onResponse(Response<PersonalUserInfoResponseBean> response, Retrofit retrofit) {
		switch(RetrofitUtils.getResultCode(response)) {
			case 0: {
				this.parentFragment.personalInfo = response.body().getPersonalInfo();
				// baseInfoBinding is set only when the adapter instantiates page 0, so that page
				// must exist before a successful reply arrives.
				this.parentFragment.baseInfoBinding.setPersonalInfo(this.parentFragment.personalInfo);
				this.parentFragment.mUserName.setText("" + this.parentFragment.personalInfo.getUserName());
				break;
			}
			default: {
				break;
			}
		}
	}
}
