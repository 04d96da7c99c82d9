/*
 * Job position details mapped from JSON. getAvailableText returns mStrAvailable, which has no
 * annotation, so Gson fills it only from a JSON key with that exact name. availableTime and
 * mCreatedStamp are exposed only through toString.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;

public class PositionInfoBean {

    @SerializedName("department")
    private String department;

    @SerializedName("position")
    private String position;

    @SerializedName("superior")
    private String superior;

    @SerializedName("positionRank")
    private String positionRank;

    /**
     * Boxed Long, so an absent key leaves it null rather than 0.
     */
    @SerializedName("mCreatedStamp")
    private Long mCreatedStamp;

    @SerializedName("availableTime")
    private String availableTime;


    private String mStrAvailable;

    public String getAvailableText(){
        return mStrAvailable;
    }

    /**
     * @return department
     */
    public String getDepartment() {
        return department;
    }

    /**
     * @return position
     */
    public String getPosition() {
        return position;
    }

    /**
     * @return superior
     */
    public String getSuperior() {
        return superior;
    }

    /**
     * @return positionRank
     */
    public String getPositionRank() {
        return positionRank;
    }

    @Override
    public String toString() {
        // Prints one key:value per line, starting with mStrAvailable; unset fields print as
        // "null".
        return "mStrAvailable:" + mStrAvailable + "\n" +
                "department:" + department + "\n" +
                "position:" + position + "\n" +
                "superior:" + superior + "\n" +
                "positionRank:" + positionRank + "\n" +
                "mCreatedStamp:" + mCreatedStamp + "\n" +
                "availableTime:" + availableTime + "\n";
    }
}
