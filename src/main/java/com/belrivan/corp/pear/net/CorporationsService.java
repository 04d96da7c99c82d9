package com.belrivan.corp.pear.net;

import com.belrivan.corp.pear.bean.response.ContactListResponse;
import com.belrivan.corp.pear.bean.response.CorporationQrcodeInfoResponseBean;
import com.belrivan.corp.pear.bean.response.JoinCompanyResponseBean;

import java.util.Map;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * 公司接口
 */
public interface CorporationsService {

    /**
     * 获取公司二维码信息
     *
     * @param token
     * @param userId
     * @return
     */
    @GET("pear/v1/identity/corporations/qr-code")
    @Headers("Content-Type:text/plain")
    Call<CorporationQrcodeInfoResponseBean> getCorporationQrcodeInfo(@Header("token") String token, @Query("userId") String userId);

    /**
     * 获取企业成员列表
     *
     * @param token
     * @param corporationId
     * @param fields
     * @return
     */
    @GET("pear/v1/identity/corporations/{corporationId}/contacts")
    @Headers("Content-Type:text/plain")
    Call<ContactListResponse> getContactList(@Header("token") String token, @Path("corporationId") String corporationId, @QueryMap Map<String, String> fields);

    /**
     * 获取扫码进公司数据
     *
     * @param token
     * @param corporationId
     * @param userId
     * @return
     */
    @GET("pear/{corporationId}")
    @Headers("Content-Type:text/plain")
    Call<JoinCompanyResponseBean> getJoinData(@Header("token") String token, @Path("corporationId") String corporationId, @Query("userId") String userId);
}
