package org.belrotro.common.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.belrotro.common.model.LatLng;

/**
 * A class that handle encoding and decoding polyline (line.points)
 */
public class PolylineEncoding {
    /**
     * Decodes a polyline into a list of {@link LatLng}
     * @param polylineString String of encoded polyline
     * @return A list of {@link LatLng} containing decoded points
     */
    public static List<LatLng> decode(final String polylineString) {
        // Each point takes at least two characters, so len / 2 is an upper bound on the point
        // count. An empty string gives an empty list. A string that ends partway through a pair
        // throws from charAt.
        int len = polylineString.length();
        List<LatLng> polylineList = new ArrayList<>(len / 2);
        int index = 0;
        int lat = 0, lng = 0;
        double scaleFactor = 1e5;
        while (index < len) {
            int shift = 0;
            // Starting at 1 and subtracting 64 instead of 63 gives the same result as masking each
            // chunk. Continuation chunks add 31 each, and the final chunk subtracts 1, so the
            // extras cancel. For example, "a@" gives 1 + 33 + (0 << 5) = 34.
            int result = 1;
            int b;
            do {
                b = (int) polylineString.charAt(index++) - 63 - 1;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f);
            // Odd values are negative. For example, 34 decodes to +17, and '@' (result 1) decodes
            // to -1. Values are deltas added to the previous point.
            lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            shift = 0;
            result = 1;
            do {
                b = (int) polylineString.charAt(index++) - 63 - 1;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f);
            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            polylineList.add(new LatLng(lat * (1 / scaleFactor), lng * (1 / scaleFactor)));
        }
        return polylineList;
    }


    /**
     * Encods input list of {@link LatLng}
     * @param points A list of {@link LatLng} to encode
     * @return Encoded String
     */
    public static String encode(List<LatLng> points) {

        final StringBuffer res = new StringBuffer();
        long oldLat = 0;
        long oldLon = 0;

        for (final LatLng point : points) {
            // Coordinates are rounded to 1e-5 degrees, and each point is stored as a delta from
            // the previous one. The first point is stored relative to 0.
            final long lat = Math.round(point.getLatitude() * 1e5);
            final long lon = Math.round(point.getLongitude() * 1e5);
            encode(lat - oldLat, res);
            encode(lon - oldLon, res);
            oldLat = lat;
            oldLon = lon;
        }

        return res.toString();
    }


    /**
     * Encodes an array of {@link LatLng}
     * @param points LatLng array to encode
     * @return Encoded String
     */
    public static String encode(final LatLng[] points) {
        return encode(Arrays.asList(points));
    }

    private static void encode(final long v, final StringBuffer res) {
        // Zigzag encoding: 17 becomes 34, and -1 becomes 1. The value is then written as 5-bit
        // chunks, low chunk first, with 0x20 set on every chunk except the last and 63 added to
        // each. So 34 is written as 'a' followed by '@'.
        long value = v < 0 ? ~(v << 1) : (v << 1);
        while (value >= 0x20) {
            res.append(Character.toChars((int) ((0x20 | (value & 0x1f)) + 63)));
            value >>= 5;
        }
        res.append(Character.toChars((int) (value + 63)));
    }
}
