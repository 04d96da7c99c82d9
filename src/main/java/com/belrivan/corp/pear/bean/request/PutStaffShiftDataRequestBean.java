/*
 * Builds the request body that saves staff shift assignments. Each StaffsWithShiftBean is reduced
 * to its shiftId and userId, and the list is sent under userLoginInfos along with the current
 * corporation and user ids from PearUserInfoUtil.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.StaffsWithShiftBean;
import com.belrivan.corp.pear.util.PearUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class PutStaffShiftDataRequestBean {
    @SerializedName("userLoginInfos") List<PutStaffShiftDataRequestBean.PutStaffShiftRequestData> data = new ArrayList<>();
    @SerializedName("corporationId") String corporationId;
    @SerializedName("userId") String userId;

    public PutStaffShiftDataRequestBean(List<StaffsWithShiftBean> list) {
        // Input order is kept. An empty list sends an empty array, and a null list throws
        // NullPointerException in the for-each.
        for (StaffsWithShiftBean data: list) {
            // The loop variable shadows the field, so this.data is needed to reach the list.
            // Values are read now, and names, stashed old values and flags are left out.
            this.data.add(new PutStaffShiftRequestData(data.getShiftId(), data.getUserId()));
        }
        this.corporationId = PearUserInfoUtil.getCorporationId();
        this.userId = PearUserInfoUtil.getUserId();
    }

    public static class PutStaffShiftRequestData {
        @SerializedName("shiftId") private int shiftId;
        @SerializedName("userId") private String userId;
        public PutStaffShiftRequestData(int shiftId, String userId) {
            this.shiftId = shiftId;
            this.userId = userId;
        }
    }
}
