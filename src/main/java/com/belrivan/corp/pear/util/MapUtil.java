/*
 * Computes the great-circle distance in metres between two points, each given as longitude then
 * latitude, with the haversine formula on a sphere of radius 6378137 m.
 */
package com.belrivan.corp.pear.util;

public class MapUtil {

    private static double toRadians(double d){
        return d*Math.PI/180;
    }
    public static double calculateDistance(double longitude1, double latitude1,
                                           double longitude2, double latitude2){
        double my_LatitudeR = toRadians(latitude1);
        double tar_LatitudeR = toRadians(latitude2);
        double my_LongitudeR = toRadians(longitude1);
        double tar_LongitudeR = toRadians(longitude2);
        double difLatitude = my_LatitudeR - tar_LatitudeR;
        double difLongitude = my_LongitudeR - tar_LongitudeR;
        double temp =
        Math.pow(Math.sin(difLatitude/2),2) +
                Math.cos(my_LatitudeR)*Math.cos(tar_LatitudeR)*
                        Math.pow(Math.sin(difLongitude/2),2);
        double distance = 2*Math.asin(Math.sqrt(temp)) * 6378137;
        // Rounds to four decimal places by scaling by 10000, rounding to a long and dividing back,
        // so 1234.567891 becomes 1234.5679.
        long tempDis = Math.round(distance * 10000);
        double finalDis = tempDis / 10000.0;
        return finalDis;
    }
}
