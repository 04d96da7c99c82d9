/*
 * Parses a rules version number from "data"; getData and getVersionInfo return the same object.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils;

public class RulesVersionResponseBean extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private VersionInfo data;

    public VersionInfo getData() {
        return data;
    }

    public VersionInfo getVersionInfo() {
        return data;
    }

    /**
     * version is an int, so it reads as 0 when the key is absent.
     */
    public static class VersionInfo {
        @SerializedName("version")
        private int version;

        public int getVersion() {
            return version;
        }
    }
}
