/*
 * Maps a list of attendance rule dictionary rows. "data" is a JSON array parsed into DataBean
 * objects, each holding an id, two stamps and three code strings, and the list keeps server order.
 * The setters serve only code that builds or edits rows, since Gson writes the fields directly.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;

import java.util.List;

public class RulesResponseBean extends BaseResponse{
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("attendanceRuleDictId")
        private int attendanceRuleDictId;
        /**
         * Stamps are longs and stay 0 when the key is missing.
         */
        @SerializedName("createdStamp")
        private long createdStamp;
        @SerializedName("dictCode")
        private String dictCode;
        @SerializedName("dictCodeAttendanceValue")
        private String dictCodeAttendanceValue;
        @SerializedName("lastUpdatedStamp")
        private long lastUpdatedStamp;
        /**
         * parentDictCode is stored as a plain string and the bean links no rows, so finding a
         * row's parent means matching this value against another row's dictCode by hand.
         */
        @SerializedName("parentDictCode")
        private String parentDictCode;

        public int getAttendanceRuleDictId() {
            return attendanceRuleDictId;
        }

        public long getCreatedStamp() {
            return createdStamp;
        }

        public String getDictCode() {
            return dictCode;
        }

        public String getDictCodeAttendanceValue() {
            return dictCodeAttendanceValue;
        }

        public long getLastUpdatedStamp() {
            return lastUpdatedStamp;
        }

        public String getParentDictCode() {
            return parentDictCode;
        }

        public void setAttendanceRuleDictId(int attendanceRuleDictId) {
            this.attendanceRuleDictId = attendanceRuleDictId;
        }

        public void setCreatedStamp(long createdStamp) {
            this.createdStamp = createdStamp;
        }

        public void setDictCode(String dictCode) {
            this.dictCode = dictCode;
        }

        public void setDictCodeAttendanceValue(String dictCodeAttendanceValue) {
            this.dictCodeAttendanceValue = dictCodeAttendanceValue;
        }

        public void setLastUpdatedStamp(long lastUpdatedStamp) {
            this.lastUpdatedStamp = lastUpdatedStamp;
        }

        public void setParentDictCode(String parentDictCode) {
            this.parentDictCode = parentDictCode;
        }

        /**
         * String fields print wrapped in single quotes and numbers print bare, so a null dictCode
         * shows as dictCode='null' and an empty one as dictCode=''.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "attendanceRuleDictId=" + attendanceRuleDictId +
                    ", createdStamp=" + createdStamp +
                    ", dictCode='" + dictCode + '\'' +
                    ", dictCodeAttendanceValue='" + dictCodeAttendanceValue + '\'' +
                    ", lastUpdatedStamp=" + lastUpdatedStamp +
                    ", parentDictCode='" + parentDictCode + '\'' +
                    '}';
        }
    }
}
