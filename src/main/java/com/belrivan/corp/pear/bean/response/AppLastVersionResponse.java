/*
 * Holds the latest-version reply, which Gson fills from the "ver", "url" and "force" keys and
 * exposes only through getters.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;

public class AppLastVersionResponse {

    @SerializedName("ver")
    private String version;

    @SerializedName("url")
    private String downloadUrl;

    /**
     * Gson leaves this int at 0 when the "force" key is absent from the reply.
     */
    @SerializedName("force")
    private int force;

    public String getVersion() {
        return version;
    }
    public String getDownloadUrl() {
        return downloadUrl;
    }
    public int getForce() {
        return force;
    }
}
