/*
 * Handles the reply to a logout request. On a response it clears the saved user preferences, shows
 * a success toast, clears the application's cached user, opens GuideActivity and finishes
 * MainActivity; a failure leaves everything as it was.
 */
package com.belrivan.corp.pear;

import android.content.Intent;

import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class MainActivity$LogoutCallback
  implements Callback<Object>
{
  final MainActivity activity;

  MainActivity$LogoutCallback(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  @Override
  public void onFailure(Throwable paramThrowable) {}
  
  @Override
  public void onResponse(Response<Object> paramResponse, Retrofit paramRetrofit)
  {
    // Clears the "userInfo" preferences, the same name the saved user data is read under.
    SharedPreferenceUtil.getPreferences(this.activity.getApplicationContext(), "userInfo").clear();
    ShowToastUtil.showToastById(this.activity.getApplicationContext(), R.string.logout_success);
    ((AttendanceApplication)this.activity.getApplication()).clearUserInfo();
    Intent localIntent = new Intent(this.activity, GuideActivity.class);
    this.activity.startActivity(localIntent);
    // Finishing after starting the guide screen keeps MainActivity from staying on the back stack.
    this.activity.finish();
  }
}
