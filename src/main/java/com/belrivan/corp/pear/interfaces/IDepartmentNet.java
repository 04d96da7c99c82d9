/*
 * Declares asynchronous department and organization operations. Every method returns void and
 * hands its outcome to a retrofit Callback typed by the response bean it expects, so callers react
 * in onResponse or onFailure rather than to a return value. Several methods share the same
 * parameter list and callback type, for example fetchOrganization, getOrganization and
 * loadOrganization, or addDepartment and addDepartment2.
 */
package com.belrivan.corp.pear.interfaces;

import com.belrivan.corp.pear.bean.OrganizationBean;
import com.belrivan.corp.pear.bean.response.AddDepartmentMembersResponseBean;
import com.belrivan.corp.pear.bean.response.AddDepartmentResponseBean;
import com.belrivan.corp.pear.bean.response.OrganizationResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.List;

import retrofit.Callback;

public interface IDepartmentNet {

    /**
     * oldParentId, targetParentId and departmentId are all Strings, so the compiler does not catch
     * a swapped argument. The result arrives as an OrganizationResponseBean.
     */
    void modifyDepartmentParent(String oldParentId, String targetParentId, String departmentId, Callback<OrganizationResponseBean> callback);

    /**
     * 部门成员设置
     */
    void addDepartmentAttendancers(String departmentId, List<String> memberIds, Callback<RetrofitUtils.BaseResponse> callback);

    /**
     * 删除部门
     */
    void deleteDepartment(String departmentId, Callback<RetrofitUtils.BaseResponse> callback);

    /**
     * 获取完整的组织结构树
     */
    void fetchOrganization(String enterpriseId, boolean isTwoLevel, boolean isSearch, OrganizationBean clickBean, Callback<OrganizationResponseBean> callback);

    /**
     * The staff id sits between two department ids, and all three are Strings, so the order
     * oldDepartmentId, staffId, addDepartmentId is not checked by the compiler.
     */
    void removeDepartmentAttendancer(String oldDepartmentId, String staffId, String addDepartmentId, Callback<RetrofitUtils.BaseResponse> callback);

    void addDepartment2(String departmentId, String departmentName, Callback<AddDepartmentResponseBean> addDepartmentResponseBeanCallback);

    void renameDepartment(String departmentId, String name, Callback<RetrofitUtils.BaseResponse> responseCallback);

    void addDepartmentMembers2(String userId, String fatherDepartmentId, List<String> checkedUserId, Callback<AddDepartmentMembersResponseBean> addDepartmentMembersResponseBeanCallback);

    void getOrganization(String enterpriseId, boolean isTwoLevel, boolean isSearch, OrganizationBean clickBean, Callback<OrganizationResponseBean> callback);

    void loadOrganization(String enterpriseId, boolean isTwoLevel, boolean isSearch, OrganizationBean clickBean, Callback<OrganizationResponseBean> callback);

    void addDepartment(String departmentId, String departmentName, Callback<AddDepartmentResponseBean> addDepartmentResponseBeanCallback);

    void addDepartmentMembers(String userId, String fatherDepartmentId, List<String> checkedUserId, Callback<AddDepartmentMembersResponseBean> addDepartmentMembersResponseBeanCallback);

    void modifyDepartmentName(String departmentId, String name, Callback<RetrofitUtils.BaseResponse> responseCallback);

    void addAttendants(String departmentId, List<String> memberIds, Callback<RetrofitUtils.BaseResponse> callback);

    void removeAttdFromDepartment(String token, String userId, String departmentId, Callback<RetrofitUtils.BaseResponse> callback);

    /**
     * Unlike removeAttdFromDepartment, this takes departmentId before token and answers with
     * AddDepartmentMembersResponseBean rather than BaseResponse. Both String arguments compile in
     * either order.
     */
    void removeUsersFromDepartment(String departmentId, String token, List<String> userIds, Callback<AddDepartmentMembersResponseBean> callback);
}
