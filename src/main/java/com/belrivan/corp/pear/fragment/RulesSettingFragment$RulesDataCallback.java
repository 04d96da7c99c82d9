/*
 * Handles the rules-data reply, the last step of the version, style and data loading chain. Status
 * 0 stores the data, prepares an upload call from it, shows the done button (0 is View.VISIBLE)
 * and redraws the rules screen, ending in load state 1. Any other status, or a network failure,
 * sets load state 2.
 */
package com.belrivan.corp.pear.fragment;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.belrivan.corp.pear.bean.request.RulesDataSetRequest;
import com.belrivan.corp.pear.bean.response.RulesDataResponse;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

import timber.log.Timber;

class RulesSettingFragment$RulesDataCallback implements Callback<RulesDataResponse>
{
	final RulesSettingFragment fragment;

	RulesSettingFragment$RulesDataCallback(RulesSettingFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onFailure(Throwable t)
	{
		Timber.d("RulesDataCallback = " + t.toString());
		RulesSettingFragment.setLoadState(this.fragment,2);
	}

	public void onResponse(Response<RulesDataResponse> response, Retrofit retrofit)
	{
		Log.d("RulesSettingFragment", "onResponse  rules");
		switch (RetrofitUtils.getStatusCode(response))
		{
			default:
			{
				RulesSettingFragment.setLoadState(this.fragment,2);
				break;
			}
			case 0:
			{
				this.fragment.rulesData = response.body().getRulesData();
				// The upload call built here pairs the new data with currentVersion, which the
				// style callback has already advanced when a newer version was loaded; the call is
				// only stored in rulesCall at this point.
				this.fragment.rulesCall = this.fragment.rulesApi.putRules(PearUserInfoUtil.getToken(), this.fragment.currentVersion, new RulesDataSetRequest(this.fragment.rulesData));
				this.fragment.mDoneBtn.setVisibility(0);
				Fragment shownFragment = this.fragment.fragmentManager.findFragmentByTag("first_level_fragment");
				// If no RulesShowFragment is found under that tag, saveRulesStyle(null, null) runs
				// instead of a redraw.
				if ((shownFragment != null) && ((shownFragment instanceof RulesShowFragment)))
				{
					((RulesShowFragment) shownFragment).refresh();
					RulesSettingFragment.setLoadState(this.fragment,1);
				} else {
					this.fragment.saveRulesStyle(null, null);
					RulesSettingFragment.setLoadState(this.fragment,1);
				}
			}
		}
	}
}
