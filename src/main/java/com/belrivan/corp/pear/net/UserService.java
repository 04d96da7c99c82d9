/*
 * Retrofit declarations for the user's identity and company membership: requesting and verifying a
 * phone auth code, logging in with WeChat, reading position, personal and corporation info,
 * creating and switching companies, setting names, uploading a head image and logging out.
 * sendAuthCode, verifyAuthCode and wechatLogin are the only calls that take no token. Every other
 * call carries the session token as a header, and most also address the user through the {userId}
 * path segment.
 */
package com.belrivan.corp.pear.net;

import com.squareup.okhttp.RequestBody;
import com.belrivan.corp.pear.bean.request.CorporationCreationRequestBean;
import com.belrivan.corp.pear.bean.request.SetMyNickNameRequest;
import com.belrivan.corp.pear.bean.request.SetMyUserNameRequest;
import com.belrivan.corp.pear.bean.request.VerifyRequestBean;
import com.belrivan.corp.pear.bean.request.WeChatLoginRequestBean;
import com.belrivan.corp.pear.bean.response.ChangeCorporationResponse;
import com.belrivan.corp.pear.bean.response.CorporationCreationResponseBean;
import com.belrivan.corp.pear.bean.response.CorporationInfoResponseBean;
import com.belrivan.corp.pear.bean.response.MyCorporationgsBeanResponse;
import com.belrivan.corp.pear.bean.response.PersonalUserInfoResponseBean;
import com.belrivan.corp.pear.bean.response.PositionInfoResponseBean;
import com.belrivan.corp.pear.bean.response.PostImageResponse;
import com.belrivan.corp.pear.bean.response.VerifyResponseBean;
import com.belrivan.corp.pear.bean.response.WeChatLoginResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * sendAuthCode passes the app identifier as a numeric header rather than a query parameter. logout
 * and setMyDefaultCorporation use PATCH with no body, and logout's Call<Object> leaves its reply
 * untyped.
 */
public interface UserService {

    /**
     * 发送验证码接口
     *
     * @param tel
     * @param app
     * @return
     */
    @GET("pear/v1/identity/authcode")
    @Headers("Content-Type:text/plain")
    Call<BaseResponse> sendAuthCode(@Query("tel") String tel, @Header("app") long app);

    /**
     * 验证接口
     *
     * @param verifyRequestBean
     * @return
     */
    @POST("pear/v1/identity/users")
    @Headers("Content-Type:text/plain")
    Call<VerifyResponseBean> verifyAuthCode(@Body VerifyRequestBean verifyRequestBean);

    /**
     * 获取用户职务信息
     *
     * @param token
     * @param userID
     * @return
     */
    @GET("pear/v1/identity/users/{userId}/position-info")
    @Headers("Content-Type:text/plain")
    Call<PositionInfoResponseBean> getPositionInfo(@Header("token") String token, @Path("userId") String userID);


    /**
     * 获取用户个人信息
     *
     * @param token
     * @param userID
     * @return
     */
    @GET("pear/v1/identity/users/{userId}")
    @Headers("Content-Type:text/plain")
    Call<PersonalUserInfoResponseBean> getPersonalInfo(@Header("token") String token, @Path("userId") String userID);

    /**
     * 获取用户的企业信息
     *
     * @param token
     * @param id
     * @return
     */
    @GET("pear/v1/identity/users/{userId}/corporation-info")
    @Headers("Content-Type:text/plain")
    Call<CorporationInfoResponseBean> getCorporationInfo(@Header("token") String token, @Path("userId") String id);

    /**
     * 创建公司
     *
     * @param token
     * @param corporationCreationRequestBean
     * @return
     */
    @POST("pear/v1/identity/corporations")
    @Headers("Content-Type:text/plain")
    Call<CorporationCreationResponseBean> createCompany(@Header("token") String token, @Body CorporationCreationRequestBean corporationCreationRequestBean);

    /**
     * 用户登出
     *
     * @param userID
     * @param token
     * @return
     */
    @Headers("Content-Type:text/plain")
    @PATCH("pear/v1/identity/users/{userId}/logout")
    Call<Object> logout(@Path("userId") String userID, @Header("token") String token);

    /**
     * 获得公民名下所有的公司
     *
     * @param token
     * @param userId
     * @return
     */
    @GET("pear/v1/identity/users/{userId}/corporations")
    @Headers("Content-Type:text/plain")
    Call<MyCorporationgsBeanResponse> getMyCorporations(@Header("token") String token, @Path("userId") String userId);

    /**
     * 设置用户信息名字
     *
     * @param token
     * @param setMyUserNameRequest
     * @return
     */
    @POST("pear/v1/identity/users/name")
    @Headers("Content-Type:text/plain")
    Call<BaseResponse> setMyUserName(@Header("token") String token, @Body SetMyUserNameRequest setMyUserNameRequest);


    /**
     * setMyNickName works like setMyUserName: a POST of a small request bean with the token
     * header, answered with BaseResponse, but sent to the nickname path.
     */
    @POST("pear/v1/identity/users/nickname")
    @Headers("Content-Type:text/plain")
    Call<BaseResponse> setMyNickName(@Header("token") String token, @Body SetMyNickNameRequest setMyNickNameRequest);


    /**
     * 微信登录
     *
     * @param wechatLoginBean
     * @return
     */
    @POST("pear/v1/identity/users/wechat-login")
    @Headers("Content-Type:text/plain")
    Call<WeChatLoginResponseBean> wechatLogin(@Body WeChatLoginRequestBean wechatLoginBean);

    /**
     * 切换公司用
     *
     * @param token
     * @param userId
     * @param corporationId
     * @return
     */
    @Headers("Content-Type:text/plain")
    @PATCH("pear/v1/identity/users/{userId}/login-info-corporation")
    Call<ChangeCorporationResponse> setMyDefaultCorporation(@Header("token") String token, @Path("userId") String userId, @Query("corporationId") String corporationId);


    /**
     * Multipart upload of the head image. Retrofit writes each part header as Content-Disposition:
     * form-data; name="<part name>", so the embedded quotes here close the name early and append a
     * filename, giving name="photo" ; filename="photo". The filename makes the server treat the
     * part as a file field called photo. The RequestBody must already carry the image's media
     * type, since the interface sets none.
     */
    @Multipart
    @POST("pear/v1/identity/users/{userId}/head-img")
    Call<PostImageResponse> postImage(@Header("token") String token, @Path("userId") String userId, @Part("photo\" ; filename=\"photo") RequestBody photo);
}
