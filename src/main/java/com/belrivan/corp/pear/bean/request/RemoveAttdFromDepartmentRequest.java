/*
 * Request body removing one person from an attendance position in an organization on behalf of the
 * current user. The single partyId is wrapped in a new one-element list.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.PearUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class RemoveAttdFromDepartmentRequest {
    @SerializedName("userId") String userId;
    @SerializedName("organizationId") String organizationId;
    @SerializedName("employees") List<String> employees;
    @SerializedName("position") String position;

    public RemoveAttdFromDepartmentRequest(String partyId, String organizationId) {
        // An organizationId equal to the current corporation id gives attd_admin. Any other value,
        // including null, gives attd_ou_admin.
        if (PearUserInfoUtil.getCorporationId().equals(organizationId)) {
            this.position = "attd_admin";
        } else {
            this.position = "attd_ou_admin";
        }
        this.employees = new ArrayList<>();
        this.employees.add(partyId);
        this.organizationId = organizationId;
        this.userId = PearUserInfoUtil.getUserId();
    }
}
