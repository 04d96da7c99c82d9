/*
 * Retrofit declaration of one GET that fetches the latest app version; its absolute URL overrides
 * the client's base URL.
 */
package com.belrivan.corp.pear.net;

import com.belrivan.corp.pear.bean.response.AppLastVersionResponse;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Headers;

public interface ApplicationService {
    @GET("http://beta.vendor.example/ver/android/")
    @Headers("Content-Type:text/plain")
    Call<AppLastVersionResponse> getAppVersionName();

}
