package com.belrivan.corp.pear.net;

import com.belrivan.corp.pear.bean.request.AddAttendancerRequestBean;
import com.belrivan.corp.pear.bean.request.AddDepartmentMembersRequestBean;
import com.belrivan.corp.pear.bean.request.AddDepartmentRequestBean;
import com.belrivan.corp.pear.bean.request.EmployeeOperationRequestBean;
import com.belrivan.corp.pear.bean.request.FireStaffsPositionRequestBean;
import com.belrivan.corp.pear.bean.request.ModifyDepartmentNameRequestBean;
import com.belrivan.corp.pear.bean.request.ModifyDepartmentParentRequestBean;
import com.belrivan.corp.pear.bean.request.RemoveAttdFromDepartmentRequest;
import com.belrivan.corp.pear.bean.request.RemoveDepartmentRequestBean;
import com.belrivan.corp.pear.bean.response.AddDepartmentMembersResponseBean;
import com.belrivan.corp.pear.bean.response.AddDepartmentResponseBean;
import com.belrivan.corp.pear.bean.response.ContactListResponse;
import com.belrivan.corp.pear.bean.response.CorpPositionStaffsBean;
import com.belrivan.corp.pear.bean.response.CorporationQrcodeInfoResponseBean;
import com.belrivan.corp.pear.bean.response.JoinCompanyResponseBean;
import com.belrivan.corp.pear.bean.response.OrganizationResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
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

    /**
     * 获取组织架构（部门树）：query userId, organizationId（根部门 = corporationId）, depth, isShowPerson,
     * isShowSubPerson, isShowHeadImg, isShowTel
     */
    @GET("pear/v1/identity/corporation/{corporationId}/organization")
    @Headers("Content-Type:text/plain")
    Call<OrganizationResponseBean> getOrganizationArchitecture(@Header("token") String token, @Path("corporationId") String corporationId, @QueryMap Map<String, String> fields);

    /**
     * 增加部门
     */
    @POST("pear/v1/identity/departments")
    @Headers("Content-Type:text/plain")
    Call<AddDepartmentResponseBean> addDepartment(@Header("token") String token, @Body AddDepartmentRequestBean requestBean);

    /**
     * 修改上级部门，返回新的上级部门结构
     */
    @PUT("pear/v1/identity/departments/parent")
    @Headers("Content-Type:text/plain")
    Call<OrganizationResponseBean> modifyDepartmentParent(@Header("token") String token, @Body ModifyDepartmentParentRequestBean requestBean);

    /**
     * 把员工调入部门（同时移出原部门）
     */
    @PUT("pear/v1/identity/departments/members")
    @Headers("Content-Type:text/plain")
    Call<AddDepartmentMembersResponseBean> addDepartmentMembers(@Header("token") String token, @Body AddDepartmentMembersRequestBean requestBean);

    /**
     * 增加部门考勤员（部门由请求体的 organizationId 指定）
     */
    @POST("pear/v1/identity/corporations/{corporationId}/attd-admins")
    @Headers("Content-Type:text/plain")
    Call<BaseResponse> addDepartmentAttd(@Header("token") String token, @Path("corporationId") String corporationId, @Body AddAttendancerRequestBean requestBean);

    /**
     * 移除部门考勤员（部门以请求体的 organizationId 为准）
     */
    @POST("pear/v1/identity/organizations/{organizationId}/attd-admins/remove")
    @Headers("Content-Type:text/plain")
    Call<BaseResponse> removeAttdFromDepartment(@Header("token") String token, @Path("organizationId") String organizationId, @Body RemoveAttdFromDepartmentRequest requestBean);

    /**
     * 删除部门（成员与下级部门归入上级部门）
     */
    @POST("pear/v1/identity/departments/remove")
    @Headers("Content-Type:text/plain")
    Call<BaseResponse> removeDepartment(@Header("token") String token, @Body RemoveDepartmentRequestBean requestBean);

    /**
     * 修改部门名称
     */
    @PUT("pear/v1/identity/departments/name")
    @Headers("Content-Type:text/plain")
    Call<BaseResponse> modifyDepartmentName(@Header("token") String token, @Body ModifyDepartmentNameRequestBean requestBean);

    /**
     * 任命职位（公司管理员 corp_admin 等）
     */
    @POST("pear/v1/identity/users/{userId}/positions/employ")
    @Headers("Content-Type:text/plain")
    Call<BaseResponse> employStaffsPosition(@Header("token") String token, @Path("userId") String userId, @Body FireStaffsPositionRequestBean requestBean);

    /**
     * 解除职位
     */
    @POST("pear/v1/identity/users/{userId}/positions/fire")
    @Headers("Content-Type:text/plain")
    Call<BaseResponse> fireStaffsPosition(@Header("token") String token, @Path("userId") String userId, @Body FireStaffsPositionRequestBean requestBean);

    /**
     * 获取担任某职位的员工：query organizationId, position, userId
     */
    @GET("pear/v1/identity/corporations/{corporationId}/positions")
    @Headers("Content-Type:text/plain")
    Call<CorpPositionStaffsBean> getUserPosition(@Header("token") String token, @Path("corporationId") String corporationId, @QueryMap Map<String, String> fields);

    /**
     * 移除员工（解雇）
     */
    @POST("pear/v1/identity/corporations/{corporationId}/employees/remove")
    @Headers("Content-Type:text/plain")
    Call<BaseResponse> removeEmployee(@Path("corporationId") String corporationId, @Header("token") String token, @Body EmployeeOperationRequestBean requestBean);
}
