/*
 * Maps the reply to adding members to a department. Gson fills the top-level "data" object, which
 * wraps one department with its id, its name and a list of users, each carrying only a first name
 * and a user id. Callers chain getData(), getDepartment() and getUserLoginInfos(), and any key the
 * server omits leaves its field null.
 */
package com.belrivan.corp.pear.bean.response;

import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;
import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.List;

public class AddDepartmentMembersResponseBean extends BaseResponse{
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("department")
        private Department department;

        public Department getDepartment() {
            return department;
        }

        public class Department {
            /**
             * departmentId is a String here, while the add-department reply parses the same key as
             * an int, so comparing ids from the two replies needs a conversion.
             */
            @SerializedName("departmentId")
            private String departmentId;
            @SerializedName("departmentName")
            private String departmentName;
            @SerializedName("userLoginInfos")
            private List<UserInfo> userLoginInfos;

            public String getDepartmentId() {
                return departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public List<UserInfo> getUserLoginInfos() {
                return userLoginInfos;
            }

            public class UserInfo {
                @SerializedName("firstName")
                private String firstName;
                @SerializedName("userId")
                private String userId;

                public String getFirstName() {
                    return firstName;
                }

                public String getUserId() {
                    return userId;
                }
            }
        }
    }
}
