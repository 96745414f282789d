package com.cyteza.globalmls.old.utils;

import com.cyteza.globalmls.old.core.Constants;
import com.google.android.gms.maps.model.LatLng;
import com.belveno.model.communicationchannel.model.GeoPt;
import com.belveno.model.communicationchannel.model.PropertyLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class Markers {

    /**
     * Markers sharing an identical location are spread on a circle around it so each stays
     * tappable; the list is changed in place and returned.
     */
    public static List<PropertyLite> repositionMarkers(List<PropertyLite> locations) {

        // Each map gathers the ids of properties whose location equals that of the first one
        // stored in it.
        List<HashMap<Long, GeoPt>> markerBox = new ArrayList<>();
        boolean has;

        for (PropertyLite ml : locations) {

            if (markerBox.size() == 0) {
                HashMap hmNew = new HashMap<Long, GeoPt>();
                hmNew.put(ml.getId(), ml.getLocation());
                markerBox.add(hmNew);
                continue;
            }

            has = false;

            for (HashMap<Long, GeoPt> hm : markerBox) {
                // Matching relies on GeoPt equality, so only exactly equal points are grouped
                // together.
                if (hm.containsValue(ml.getLocation())) {
                    hm.put(ml.getId(), ml.getLocation());
                    has = true;
                    break;
                }
            }

            if (!has) {
                HashMap hmNew = new HashMap<Long, GeoPt>();
                hmNew.put(ml.getId(), ml.getLocation());
                markerBox.add(hmNew);
            }

        }

        //Ya se tienen todas las propiedades que tienen los mismos latitudes y longitudes
        for (HashMap<Long, GeoPt> hm : markerBox) {

            if (hm.size() <= 1) {
                continue;
            }

            //Calcular la distancia a la que se reparten los marcadores
            double dis = hm.size() * 12;
            double disV2 = dis / 2.0d;
            // Markers are evenly spaced by angle: 4 markers sit at 0, 90, 180 and 270 degrees.
            double angle = 2 * Math.PI / (double) hm.size();
            double alpha = 0;

            GeoPt newPos;
            // Map key order is not defined, so which marker gets which angle can change between
            // runs.
            List<Long> ids = new ArrayList<>(hm.keySet());

            for (int i = 0; i < ids.size(); i++) {

                alpha = (double) i * angle;
                Long key = ids.get(i);
                newPos = calculateLocationFrom(hm.get(key), alpha, disV2);

                ListIterator<PropertyLite> locationIterator = locations.listIterator();

                while (locationIterator.hasNext()) {
                    PropertyLite ml = locationIterator.next();
                    // Long values are compared by reference here, so the match only holds when
                    // both refer to the same Long object.
                    if (ml.getId() != key) {
                        continue;
                    }

                    GeoPt oldPt = ml.getLocation();
                    // The original coordinates are saved before moving so the true position can
                    // still be read back.
                    ml.set(Constants.REAL_LATITUDE_LOCATION_KEY, oldPt.getLatitude());
                    ml.set(Constants.REAL_LONGITUDE_LOCATION_KEY, oldPt.getLongitude());
                    ml.setLocation(newPos);
                    locationIterator.set(ml);
                    break;
                }

            }

        }

        return locations;

    }

    /**
     * Destination-point formula on a sphere: moves the point dtm meters along bearing a, in
     * radians measured from north.
     */
    private static GeoPt calculateLocationFrom(GeoPt gp, double a, double dtm) {

        double earthRadiusMeters = 6378.1 * 1000;
        double delta = dtm / earthRadiusMeters;
        double theta = a;

        double lat = gp.getLatitude();
        double lng = gp.getLongitude();

        double lat1 = (Math.PI / 180) * lat;
        double lon1 = (Math.PI / 180) * lng;

        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(delta) +
                Math.cos(lat1) * Math.sin(delta) * Math.cos(theta));
        double lon2 = lon1 + Math.atan2(Math.sin(theta) * Math.sin(delta) * Math.cos(lat1),
                Math.cos(delta) - Math.sin(lat1) * Math.sin(lat2));

        lon2 = (180 / Math.PI) * lon2;
        lat2 = (180 / Math.PI) * lat2;

        GeoPt newGP = new GeoPt();
        // Stored as float, so the result is rounded to about seven significant digits.
        newGP.setLatitude((float) lat2);
        newGP.setLongitude((float) lon2);
        return newGP;
    }

    /**
     * Method that calculates if a LatLng point called p will be inside the polygon (polyPoints) or not.
     */
    public static boolean contains(LatLng p, ArrayList<LatLng> polyPoints) {

        if (p == null) {
            return false;
        }

        double dx;
        final double px = p.longitude;
        final double py = p.latitude;
        // An empty polygon makes the get below throw; the first edge runs from the last vertex to
        // the first.
        final int N = polyPoints.size();
        int cnt = 0;

        /**
         * Casts a vertical ray through the point p looking for intersections with the polygon. A
         * total odd number means the point is inside the polygon, a zero or an even number means it is not.
         */

        LatLng last = polyPoints.get(N - 1);

        for (LatLng ll : polyPoints) {

            double lastLng = last.longitude;
            double cLng = ll.longitude;
            // If the segment lies across longitude = px, we need to account for
            // this.
            if (Math.abs(cLng - lastLng) > 180) {
                // Shift longitudes to the same side.
                if (px > 0) {
                    while (cLng < 0)
                        cLng += 360;
                    while (lastLng < 0)
                        lastLng += 360;
                } else {
                    while (cLng > 0)
                        cLng -= 360;
                    while (lastLng > 0)
                        lastLng -= 360;
                }
            }

            dx = cLng - lastLng;

            // Half-open test so a ray passing exactly through a shared vertex is counted once, not
            // twice.
            if ((lastLng <= px && cLng > px) || (lastLng >= px && cLng < px)) {
                // The ray intersects with the segment.
                if (last.latitude + (px - lastLng) * ((ll.latitude - last.latitude) / dx) > py)
                    cnt++;
            }
            last = ll;
        }

        return cnt % 2 != 0;
    }

    /**
     * Method that allows obtaining the distance between two different points that will be submitted as parameters. Distance is calculated in meters
     */
    public static double distanceFrom(double lat1, double lng1, double lat2, double lng2) {

        // Radius in miles times 1609 meters per mile gives a result in meters.
        final double earthRadius = 3958.75; //Radio de la tierra en millas
        double dLat = Math.toRadians(lat2 - lat1); //Diferencia de las latitudes en radianes
        double dLng = Math.toRadians(lng2 - lng1); //Diferencia de las longitudes en radianes

        //De acuerdo a la formula "Haversine", se busca el angulo que forman las coordenadas latitud y longitud, para su posteror transformación de metros
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);

        //Se busca el angula formado por las coordenadas "a"
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        //Definientes la conversión a metros. Radio de la tierra en millas
        double dist = earthRadius * c * 1609;

        // Narrowed through float before widening back, which drops precision from the result.
        return Double.valueOf(dist).floatValue();

    }

}
