/*
 * Request body creating departments with the given names under parentOrganizationId. The array is
 * kept as passed and sent as a JSON array of strings, so its contents at serialization time are
 * what go out.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseRequest;

public class AddDepartmentRequestBean extends BaseRequest{
    @SerializedName("userId") public String userId;
    @SerializedName("corporationId") public String corporationId;
    @SerializedName("parentOrganizationId") public String parentOrganizationId;
    @SerializedName("departmentNames") public String[] departmentNames;
    public AddDepartmentRequestBean(String userId, String corporationId, String parentOrganizationId, String[] departmentNames) {
        this.userId = userId;
        this.corporationId = corporationId;
        this.parentOrganizationId = parentOrganizationId;
        this.departmentNames = departmentNames;
    }
}
