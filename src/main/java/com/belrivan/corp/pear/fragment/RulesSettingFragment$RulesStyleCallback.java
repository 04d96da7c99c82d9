/*
 * Handles the rules-style reply that follows the discovery of a newer rules version. On success it
 * stores the style list, adopts latestVersion as currentVersion and moves on to loading the rules
 * data; otherwise it sets load state 2.
 */
package com.belrivan.corp.pear.fragment;

import android.util.Log;

import com.belrivan.corp.pear.bean.response.RulesStyleResponse;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

import timber.log.Timber;

class RulesSettingFragment$RulesStyleCallback implements Callback<RulesStyleResponse>
{

	final RulesSettingFragment fragment;

	RulesSettingFragment$RulesStyleCallback(RulesSettingFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onFailure(Throwable t)
	{
		Log.d("RulesSettingFragment", "RulesStyleCallback = " + t.toString());
		RulesSettingFragment.setLoadState(this.fragment,2);
	}

	public void onResponse(Response<RulesStyleResponse> response, Retrofit retrofit)
	{
		Timber.d("onResponse  item");
		switch (RetrofitUtils.getStatusCode(response))
		{
			default:
				RulesSettingFragment.setLoadState(this.fragment,2);
				return;
			case 0:
				this.fragment.rulesStyles = response.body().getRulesStyle().getStyles();
				// currentVersion advances only once the styles for that version have arrived, so a
				// failed style fetch keeps the old version and the next version check still sees
				// the newer one.
				this.fragment.currentVersion = this.fragment.latestVersion;
				this.fragment.loadRulesData();
				return;
		}
	}
}
