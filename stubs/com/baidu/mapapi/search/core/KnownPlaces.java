// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search), which no registry serves:
// the places the stand-in search service knows (stand-in addition: Baidu's place database is its
// server's). A caller (a test, the start script) adds them; SuggestionSearch matches their names
// and addresses by keyword, GeoCoder.reverseGeoCode answers with the nearest one's address.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class KnownPlaces {
    public static final class Place {
        public final String name;
        public final String address;
        public final String city;
        public final String district;
        public final LatLng location;

        Place(String name, String address, String city, String district, LatLng location) {
            this.name = name;
            this.address = address;
            this.city = city;
            this.district = district;
            this.location = location;
        }
    }

    private static final List<Place> places = new ArrayList<Place>();

    private KnownPlaces() {
    }

    public static synchronized void add(String name, String address, String city, String district,
                                        double latitude, double longitude) {
        places.add(new Place(name, address, city, district, new LatLng(latitude, longitude)));
    }

    public static void add(String name, String address, double latitude, double longitude) {
        add(name, address, null, null, latitude, longitude);
    }

    public static synchronized void clear() {
        places.clear();
    }

    public static synchronized List<Place> all() {
        return new ArrayList<Place>(places);
    }

    /** Places whose name or address contains the keyword, those in the given city first. */
    public static List<Place> matching(String keyword, String city) {
        List<Place> inCity = new ArrayList<Place>();
        List<Place> elsewhere = new ArrayList<Place>();
        // A blank keyword matches nothing, so SuggestionSearch answers RESULT_NOT_FOUND.
        if (keyword == null || keyword.trim().isEmpty()) return inCity;
        String k = keyword.trim().toLowerCase();
        for (Place p : all()) {
            boolean hit = (p.name != null && p.name.toLowerCase().contains(k))
                    || (p.address != null && p.address.toLowerCase().contains(k));
            if (!hit) continue;
            if (city != null && city.equals(p.city)) inCity.add(p);
            else elsewhere.add(p);
        }
        inCity.addAll(elsewhere);
        return inCity;
    }

    /** The known place nearest to the position, or null when none is known. */
    public static Place nearest(LatLng position) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = distanceMetres(position, p.location);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    static double distanceMetres(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine on a sphere of the WGS84 equatorial radius, with the degrees used as given;
        // the clamp keeps asin in range.
        return 2 * 6378137.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
