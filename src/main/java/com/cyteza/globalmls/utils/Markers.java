/*
 * Geometry helpers for map markers: a point-in-polygon test on latitude and longitude, a
 * great-circle distance in metres, and a distance derived from the visible map region, with no
 * shared state.
 */
package com.cyteza.globalmls.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class Markers {

    /**
     * Even-odd ray test: an edge from vertex j to vertex i counts when it spans the test longitude
     * and its latitude there lies above the test point; an odd count means inside. A null point or
     * an empty list gives false.
     */
    public static boolean contains(LatLng test, ArrayList<LatLng> polygon)
    {
        if(test == null) {
            return false;
        }

        int i;
        int j;
        boolean result = false;
        for (i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double lonI = polygon.get(i).longitude;
            double lonJ = polygon.get(j).longitude;
            // An edge spanning more than 180 degrees crosses the antimeridian, so both ends are
            // moved into the test point's half: ends at 170 and -170 with the test at 175 become
            // 170 and 190.
            if (Math.abs(lonJ - lonI) > 180) {
                if (test.longitude > 0) {
                    while (lonI < 0) {
                        lonI += 360;
                    }
                    while (lonJ < 0) {
                        lonJ += 360;
                    }
                } else {
                    while (lonI > 0) {
                        lonI -= 360;
                    }
                    while (lonJ > 0) {
                        lonJ -= 360;
                    }
                }
            }

            if ((lonI <= test.longitude && lonJ > test.longitude)
                    || (lonI >= test.longitude && lonJ < test.longitude)) {
                if ((polygon.get(i).latitude
                        + (test.longitude - lonI)
                        / (lonJ - lonI)
                        * (polygon.get(j).latitude - polygon.get(i).latitude) > test.latitude))
                {
                    result = !result;
                }
            }
        }
        return result;
    }

    /**
     * Haversine formula on a sphere of radius 3958.75 miles, converted at 1609 metres per mile and
     * cut to float precision; one degree of longitude at the equator gives about 111,170 m.
     */
    public static double distanceFrom(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = 3958.75;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double sindLat = sin(dLat / 2);
        double sindLng = sin(dLng / 2);
        double a = pow(sindLat, 2) + pow(sindLng, 2) * cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2));
        double c = 2 * atan2(sqrt(a), sqrt(1 - a));
        double dist = earthRadius * c;

        double meterConversion = 1609;

        return Double.valueOf(dist * meterConversion).floatValue();
    }

    public static long getDistanceFromCenter(VisibleRegion visibleRegion){
        LatLng nearLeft = visibleRegion.nearLeft;
        LatLng nearRight = visibleRegion.nearRight;
        LatLng farLeft = visibleRegion.farLeft;
        LatLng farRight = visibleRegion.farRight;

        if(nearLeft == null || nearRight == null || farLeft == null || farRight == null){
            return 0;
        }

        double nearDist = Markers.distanceFrom(
                nearLeft.latitude,
                nearLeft.longitude,
                nearRight.latitude,
                nearRight.longitude);

        double farDist = Markers.distanceFrom(
                farLeft.latitude,
                farLeft.longitude,
                farRight.latitude,
                farRight.longitude);

        // The wider of the near and far edges is used, as they differ when the view is tilted; 75
        // % of it is truncated to whole metres, e.g. 10,000 m gives 7500.
        double distance = farDist > nearDist ? farDist : nearDist;
        return (long) (distance * 0.75);
    }
}
