/*
 * Reads the reply to a corporation switch. Its "data" object becomes NewCorporationInfo, which
 * holds a position string.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils;

public class ChangeCorporationResponse extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private NewCorporationInfo newCorporationInfo;

    public NewCorporationInfo getNewCorporationInfo() {
        return newCorporationInfo;
    }

    /**
     * Only position is mapped; Gson ignores any other keys in the data object.
     */
    public static class NewCorporationInfo {
        @SerializedName("position")
        private String position;

        public String getPosition() {
            return position;
        }

    }
}
