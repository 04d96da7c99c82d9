/*
 * Staff member mapped from JSON that also serves as an item for BaseAbstractDataProvider. Besides
 * identity fields, it carries a list of positions held. The list-item hooks are fixed stubs, so
 * every instance reports id 0, view type 0 and unselected.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.dataProvider.BaseAbstractDataProvider;

import java.util.List;

public class StuffInfoBean extends BaseAbstractDataProvider.BaseAbstractData {

    @SerializedName("userId")
    private String userId;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("headImgUrl")
    private String headImgUrl;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("tel")
    private String tel;


    @SerializedName("positionList")
    private List<Position> positionList;


    /**
     * One entry of positionList; only the position title is read.
     */
    public static class Position {
        @SerializedName("position")
        private String position;


        public String getPosition() {
            return position;
        }

    }


    public String getUserId() {
        return userId;
    }

    /**
     * @return firstName
     */
    public String getFirstName() {
        return firstName;
    }


    /**
     * @return headImgUrl
     */
    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * @return nickname
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * @return positionList
     */
    public List<Position> getPositionList() {
        return positionList;
    }

    /**
     * @return tel
     */
    public String getTel() {
        return tel;
    }

    /**
     * Every instance returns 0, so ids do not tell items apart.
     */
    @Override
    public long getItemId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Ignores the argument. Selection is never stored, so isSelected stays false after this call.
     */
    @Override
    public void setSelected(boolean selected) {

    }

    @Override
    public boolean isSelected() {
        return false;
    }
}
