/*
 * Request body holding a corporation id, a user id and a department id. The constructor takes the
 * corporation id before the user id, the reverse of the department beans above.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseRequest;

public class RemoveDepartmentRequestBean extends BaseRequest {
    @SerializedName("corporationId") public String corporationId;
    @SerializedName("userId") public String userId;
    @SerializedName("departmentId") public String departmentId;
    public RemoveDepartmentRequestBean(String corporationId, String userId, String departmentId) {
        this.corporationId = corporationId;
        this.userId = userId;
        this.departmentId = departmentId;
    }
}
