/*
 * Minimal company reference mapped from JSON: the id and display name of one corporation,
 * read-only once Gson has filled them.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;

public class MyCorporationBean {
    
    @SerializedName("corporationId")
    private String corporationId;
    
    @SerializedName("corporationName")
    private String corporationName;

    public String getCorporationId() {
        return corporationId;
    }

    public String getCorporationName() {
        return corporationName;
    }
}
