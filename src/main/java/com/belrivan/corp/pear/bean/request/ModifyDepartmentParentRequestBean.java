/*
 * Request body moving a department from oldParentOrganizationId to parentOrganizationId within a
 * corporation, on behalf of userId.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseRequest;

public class ModifyDepartmentParentRequestBean extends BaseRequest {
    @SerializedName("userId") public String userId;
    @SerializedName("corporationId") public String corporationId;
    @SerializedName("oldParentOrganizationId") public String oldParentOrganizationId;
    @SerializedName("parentOrganizationId") public String parentOrganizationId;
    @SerializedName("departmentId") public String departmentId;
    /**
     * Starts as the string "1" and the constructor never changes it, so Gson sends a string, not a
     * number or boolean.
     */
    @SerializedName("isReturnNewStructure") public String isReturnNewStructure = "1";
    /**
     * The old parent comes before the new parent, and both are Strings, so swapping them compiles
     * unnoticed.
     */
    public ModifyDepartmentParentRequestBean(String userId, String corporationId, String oldParentOrganizationId, String parentOrganizationId, String departmentId) {
        this.userId = userId;
        this.corporationId = corporationId;
        this.oldParentOrganizationId = oldParentOrganizationId;
        this.parentOrganizationId = parentOrganizationId;
        this.departmentId = departmentId;
    }
}
