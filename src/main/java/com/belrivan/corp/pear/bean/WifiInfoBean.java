/*
 * Holds one Wi-Fi network's ssid, bssid, security capabilities and signal level, plus three flags:
 * current network, selected, and already saved. It has no logic apart from turning the level into
 * text.
 */
package com.belrivan.corp.pear.bean;

public class WifiInfoBean {
    private String bssid; //MAC address of the access point
    private String capabilities; //security features
    /**
     * Boolean wrapper, so it may be null; unboxing a null from the getter throws
     * NullPointerException.
     */
    private Boolean isCurrentWifi; //获取当前WiFi的标志位
    private Boolean isChecked; //是否被选中的标志位
    private Boolean isExisting; //已保存过的WiFi标志位
    private int level; //wifi信号强度
    private String ssid; //network name

    /**
     * The arguments run ssid, bssid, isExisting, isChecked, level, isCurrentWifi, capabilities,
     * which is not the field order. Swapping two Boolean or String arguments still compiles.
     */
    public WifiInfoBean(String ssid, String bssid, Boolean isExisting, Boolean isChecked, int level, Boolean isCurrentWifi, String capabilities) {
        this.bssid = bssid;
        this.capabilities = capabilities;
        this.isChecked = isChecked;
        this.isCurrentWifi = isCurrentWifi;
        this.isExisting = isExisting;
        this.level = level;
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public Boolean getChecked()  {
        return isChecked;
    }

    public Boolean getCurrentWifi() {
        return isCurrentWifi;
    }

    public Boolean getExisting() {
        return isExisting;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Decimal text of level, for example -65 becomes "-65".
     */
    public String getLevelString() {
        return Integer.toString(level);
    }

    public String getSsid() {
        return ssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public void setCurrentWifi(Boolean currentWifi) {
        isCurrentWifi = currentWifi;
    }

    public void setExisting(Boolean existing) {
        isExisting = existing;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
