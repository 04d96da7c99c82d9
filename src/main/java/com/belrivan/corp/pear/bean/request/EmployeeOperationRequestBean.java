/*
 * Pairs one employee identifier with the signed-in user's id, which is taken from PearUserInfoUtil
 * when the bean is built rather than passed in.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.PearUserInfoUtil;

public class EmployeeOperationRequestBean {
    @SerializedName("userId")
    public String userId;

    @SerializedName("employee")
    public String employee;

    public EmployeeOperationRequestBean(String employee) {
        this.userId = PearUserInfoUtil.getUserId();
        this.employee = employee;
    }

}
