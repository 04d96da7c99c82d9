/*
 * Gson request body naming employees to add to a department of a corporation for the acting user.
 * The constructor stores the list by reference, so changes made to it before serialization appear
 * in the sent JSON.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseRequest;

import java.util.List;

public class AddDepartmentMembersRequestBean extends BaseRequest {
    @SerializedName("userId") public String userId;
    @SerializedName("corporationId") public String corporationId;
    @SerializedName("departmentId") public String departmentId;
    @SerializedName("employeeIds") public List<String> employeeIds;
    public AddDepartmentMembersRequestBean(String userId, String corporationId, String departmentId, List<String> employeeIds) {
        this.userId = userId;
        this.corporationId = corporationId;
        this.departmentId = departmentId;
        this.employeeIds = employeeIds;
    }
}
