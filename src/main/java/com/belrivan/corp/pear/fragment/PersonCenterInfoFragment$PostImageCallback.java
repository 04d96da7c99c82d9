/*
 * Handles the reply to a head-image upload. On result code 0 it saves the returned image URL under
 * "head_img_url" in the "userInfo" preferences, then sends the user_info_changed action through
 * the fragment. Any other code shows the body's message as a toast, and network failures do
 * nothing.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.bean.response.PostImageResponse;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class PersonCenterInfoFragment$PostImageCallback implements Callback<PostImageResponse> {
	final PersonCenterInfoFragment parentFragment;

	PersonCenterInfoFragment$PostImageCallback(PersonCenterInfoFragment fragment) {
		super();
		this.parentFragment = fragment;
	}

	@Override
	public void onFailure(Throwable t) {
	}

	@Override
	public void onResponse(Response<PostImageResponse> response, Retrofit retrofit) {
		switch(RetrofitUtils.getResultCode(response)) {
			case 0: {
				String imageUrl = response.body().getImageUrl();
				SharedPreferenceUtil.getPreferences(this.parentFragment.getActivity(), "userInfo").putString("head_img_url", imageUrl);
				this.parentFragment.sendAction("com.belrivan.corp.pear.user_info_changed");
				break;
			}
			default: {
				// Non-zero codes still read the body, expecting it to carry a message.
				ShowToastUtil.showToastMessage(this.parentFragment.getActivity(), response.body().getMessage());
				break;
			}
		}
	}
}
