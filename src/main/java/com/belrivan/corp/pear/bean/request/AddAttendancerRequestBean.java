/*
 * Request body that adds a list of employees under a position in an organization, for the user
 * named by userId. The constructor chooses the position from the organization id.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.PearUserInfoUtil;

import java.util.List;

public class AddAttendancerRequestBean {
    @SerializedName("userId") public String userId;
    @SerializedName("organizationId") public String organizationId;
    @SerializedName("employees") public List<String> employees;
    @SerializedName("position") public String position;
    public AddAttendancerRequestBean(String userId, String organizationId, List<String> employees) {
        this.userId = userId;
        this.organizationId = organizationId;
        this.employees = employees;
        // If organizationId equals the current corporation id the position is attd_admin. Any
        // other value, including null, gives attd_ou_admin.
        if (PearUserInfoUtil.getCorporationId().equals(organizationId)) {
            this.position = "attd_admin";
        } else {
            this.position = "attd_ou_admin";
        }
    }
}
