/*
 * Holds one staff member's shift assignment, read from JSON by Gson through the @SerializedName
 * keys, and tracks one pending change to that assignment. setShiftId and setShiftName keep the
 * value from before the first change in oldShiftId or oldShiftName and mark the bean modified.
 * revertDataInfo puts those values back and clears the check mark, while saveSuccess forgets them
 * and keeps the new values. Changing the modified or checked flag also calls static methods on
 * fragment classes to update button visibility, so these setters have UI side effects.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.fragment.AddStuffShiftFragment;
import com.belrivan.corp.pear.fragment.AllStaffsShiftFragment;
import com.belrivan.corp.pear.fragment.OneShiftStaffsFragment;
import com.belrivan.corp.pear.fragment.ShiftManagerFragment;

public class StaffsWithShiftBean implements Cloneable {
    /**
     * Sets the fields directly, so nothing is stashed, the bean is not marked modified and no
     * fragment method is called.
     */
    public StaffsWithShiftBean(String nickname, String shiftName, int shiftId) {
        this.nickname = nickname;
        this.shiftName = shiftName;
        this.shiftId = shiftId;
    }




    /**
     * True from the first shift setter call until revertDataInfo or saveSuccess.
     */
    private boolean isModified = false;
    @SerializedName("partyId") private String partyId; //员工的partyId
    @SerializedName("nickname") private String nickname; //员工的nickname
    @SerializedName("userId") private String userId; //员工的userId
    @SerializedName("tel") private String tel;
    @SerializedName("shiftId") private int shiftId; //班次ID
    @SerializedName("shiftName") private String shiftName;
    /**
     * Shift name before the first unsaved change; null means nothing is stashed.
     */
    private String oldShiftName;
    /**
     * Shift id before the first unsaved change; 0 means nothing is stashed.
     */
    private int oldShiftId;
    private boolean isChecked;

    public void revertDataInfo() {
        if (isModified()) {
            // Example: shiftId 3, then setShiftId(5), then setShiftId(7) leaves oldShiftId at 3,
            // so this restores 3.
            if (oldShiftId != 0) {
                shiftId = oldShiftId;
                oldShiftId = 0;
            }
            if (oldShiftName != null) {
                shiftName = oldShiftName;
                oldShiftName = null;
            }
            setModified(false);
        }
        // Runs even when nothing was modified, so a revert always ends with the row unchecked.
        if (isChecked()) {
            setChecked(false);
        }

    }

    public void saveSuccess() {
        if (isModified()) {
            oldShiftName = null;
            oldShiftId = 0;
            setModified(false);
        }
    }

    public String getPartyId() {
        return partyId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTel() {
        return tel;
    }

    public String getUserId() { return userId; }

    public int getShiftId() {
        return shiftId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isModified() {
        return isModified;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        // Both fragments get ShiftManagerFragment.isEditMode(), not the new checked value.
        AddStuffShiftFragment.setConfirmButtonVisible(ShiftManagerFragment.isEditMode());
        OneShiftStaffsFragment.setConfirmButtonVisible(ShiftManagerFragment.isEditMode());
    }

    public void setModified(boolean modified) {
        isModified = modified;
        // Runs after the field is written, so the save button's visibility is recomputed once the
        // new flag is in place.
        AllStaffsShiftFragment.setSaveButtonVisible(ShiftManagerFragment.hasModifiedStaffs());
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setShiftId(int shiftId) {
        // Stashes only on the first change, so a revert goes back to the value from before the
        // whole edit.
        if (oldShiftId == 0) {
            oldShiftId = this.shiftId;
        }
        // This marks the bean modified and runs the fragment update before the new id is assigned.
        setModified(true);
        this.shiftId = shiftId;
    }

    public void setShiftName(String shiftName) {
        if (oldShiftName == null) {
            oldShiftName = this.shiftName;
        }
        setModified(true);
        this.shiftName = shiftName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUserId(String userId) { this.userId = userId; }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow field-by-field copy, so the copy also carries the stashed
        // old values and both flags.
        return super.clone();
    }
}
