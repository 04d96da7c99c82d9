// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves:
// one position fix, as LocationClient reports it (bd09ll coordinates).
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    float radius;
    String time;
    String addrStr;
    String city;
    String district;
    String street;
    String streetNumber;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getTime() {
        return time;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
