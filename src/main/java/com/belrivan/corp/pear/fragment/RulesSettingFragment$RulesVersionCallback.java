/*
 * Handles the rules-version reply that starts the loading chain. A server version above
 * currentVersion is recorded as latestVersion and its styles are fetched first; an equal or lower
 * version skips straight to loading the rules data.
 */
package com.belrivan.corp.pear.fragment;

import android.util.Log;

import com.belrivan.corp.pear.bean.response.RulesVersionResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class RulesSettingFragment$RulesVersionCallback implements Callback<RulesVersionResponseBean>
{

	final RulesSettingFragment fragment;

	RulesSettingFragment$RulesVersionCallback(RulesSettingFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onFailure(Throwable t)
	{
		Log.d("RulesSettingFragment", "RulesVersionCallback" + t.toString());
		RulesSettingFragment.setLoadState(this.fragment,2);
	}

	public void onResponse(Response<RulesVersionResponseBean> response, Retrofit retrofit)
	{
		switch (RetrofitUtils.getStatusCode(response))
		{
			default:
			{
				RulesSettingFragment.setLoadState(this.fragment,2);
				break;
			}
			case 2:
				// Body code -1007 replaces the failure text with a fixed message, hides the done
				// button (8 is View.GONE) and shows the drawer button (0 is View.VISIBLE). Every
				// status 2 reply then sets load state 2.
				if (response.body().getCode() == -1007)
				{
					this.fragment.mTextFailed.setText("你没有设置考勤权限");
					this.fragment.mDoneBtn.setVisibility(8);
					this.fragment.mDrawerOpenBtn.setVisibility(0);
				}
				RulesSettingFragment.setLoadState(this.fragment,2);
				return;
			case 0:
				// With currentVersion 3, a reply of version 4 takes the style path, while a reply
				// of 3 goes directly to loadRulesData.
				if (response.body().getData().getVersion() > this.fragment.currentVersion)
				{
					this.fragment.latestVersion = response.body().getData().getVersion();
					RulesSettingFragment.loadRulesStyle(this.fragment,response.body().getData().getVersion());
				}
				else
				{
					this.fragment.loadRulesData();
				}
		}
	}
}
