/*
 * Maps a reply whose "data" array lists staff-to-department records. Each record pairs a user's
 * id, first name and nickname with a department id and name, plus two long stamps. Callers iterate
 * getData(), and each record's getters return null or 0 for any key the server omits.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;

import java.util.List;

public class StaffsDepartmentResponseBean extends BaseResponse{

    @SerializedName("data")
    private List<StaffDepartmentInfo> data;

    public List<StaffDepartmentInfo> getData() {
        return data;
    }

    public class StaffDepartmentInfo {
        @SerializedName("createdStamp")
        private long createdStamp;
        /**
         * departmentId is a String here, matching the add-members reply but not the add-department
         * reply, which parses the same key as an int.
         */
        @SerializedName("departmentId")
        private String departmentId;
        @SerializedName("departmentName")
        private String departmentName;
        @SerializedName("firstName")
        private String firstName;
        @SerializedName("lastUpdatedStamp")
        private long lastUpdatedStamp;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("userId")
        private String userId;

        public long getCreatedStamp() {
            return createdStamp;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getFirstName() {
            return firstName;
        }

        public long getLastUpdatedStamp() {
            return lastUpdatedStamp;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserId() {
            return userId;
        }
    }
}
