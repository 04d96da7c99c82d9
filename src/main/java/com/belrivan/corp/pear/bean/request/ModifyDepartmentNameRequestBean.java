/*
 * Request body renaming one department. The acting user, corporation, department id and new name
 * are copied from the constructor into JSON keys of the same names. All four are Strings, so the
 * argument order must match the parameter list.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseRequest;

public class ModifyDepartmentNameRequestBean extends BaseRequest {
    @SerializedName("userId") public String userId;
    @SerializedName("corporationId")public String corporationId;
    @SerializedName("departmentId") public String departmentId;
    @SerializedName("departmentName") public String departmentName;
    public ModifyDepartmentNameRequestBean(String userId, String corporationId, String departmentId, String departmentName) {
        this.userId = userId;
        this.corporationId = corporationId;
        this.departmentId = departmentId;
        this.departmentName = departmentName;
    }
}
