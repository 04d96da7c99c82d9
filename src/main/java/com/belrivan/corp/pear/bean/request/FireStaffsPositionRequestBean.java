/*
 * Request body listing employees by integer id, together with a position, an organization id and
 * the acting user's id. Unlike most beans here it keeps its fields private behind getters and
 * setters, and Gson still serializes the private fields.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FireStaffsPositionRequestBean {
    /**
     * Integer ids make Gson write JSON numbers, whereas the other beans send employee ids as
     * strings.
     */
    @SerializedName("employees") private List<Integer> employees;
    @SerializedName("organizationId") private String organizationId;
    @SerializedName("position") private String position;
    @SerializedName("userId")private String userId;

    /**
     * The arguments run employees, userId, position, organizationId. The last three are Strings,
     * so a misordered call still compiles.
     */
    public FireStaffsPositionRequestBean(List<Integer> employees, String userId, String position, String organizationId) {
        this.employees = employees;
        this.organizationId = organizationId;
        this.position = position;
        this.userId = userId;
    }

    public List<Integer> getEmployees() {
        return employees;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getPosition() {
        return position;
    }

    public String getUserId() {
        return userId;
    }

    public void setEmployees(List<Integer> employees) {
        this.employees = employees;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
