/*
 * Maps the reply to adding departments: "data" wraps a list of departments, each holding a numeric
 * id and a name, read through getData().getDepartments().
 */
package com.belrivan.corp.pear.bean.response;

import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;
import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.List;

public class AddDepartmentResponseBean extends BaseResponse{
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("departments")
        private List<Department> departments;

        public List<Department> getDepartments() {
            return departments;
        }

        public class Department {
            /**
             * Gson parses departmentId as an int, so a missing key yields 0 and a non-numeric
             * value makes the whole parse fail.
             */
            @SerializedName("departmentId")
            private int departmentId;
            @SerializedName("departmentName")
            private String departmentName;

            public int getDepartmentId() {
                return departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }
        }
    }
}
