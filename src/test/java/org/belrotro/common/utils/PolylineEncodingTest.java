/*
 * Checks PolylineEncoding by encoding three points to a known string and decoding it back, by the
 * empty case in both directions, and by decoding a string cut short.
 */
package org.belrotro.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.belrotro.common.model.LatLng;
import org.junit.Test;

public class PolylineEncodingTest {
    // Three points in Tehran and their encoding, worked out by hand from the algorithm
    private static final String ENCODED = "opyxEg|sxHecA{cAd~@rbK";
    /**
     * Each coordinate has at most five decimals, and the round trip below expects each one back
     * within 1e-9.
     */
    private static final LatLng[] POINTS = {
            new LatLng(35.6892, 51.3890), new LatLng(35.70011, 51.40002), new LatLng(35.69, 51.338)};

    @Test
    public void encodesAndDecodesAPolyline() {
        assertEquals(ENCODED, PolylineEncoding.encode(POINTS));

        List<LatLng> decoded = PolylineEncoding.decode(ENCODED);
        assertEquals(POINTS.length, decoded.size());
        for (int i = 0; i < POINTS.length; i++) {
            assertEquals(POINTS[i].getLatitude(), decoded.get(i).getLatitude(), 1e-9);
            assertEquals(POINTS[i].getLongitude(), decoded.get(i).getLongitude(), 1e-9);
        }
        // Encoding the decoded points gives the same string again.
        assertEquals(ENCODED, PolylineEncoding.encode(decoded));
    }

    @Test
    public void emptyPolylineHasNoPoints() {
        assertTrue(PolylineEncoding.decode("").isEmpty());
        // An empty point list encodes to an empty string, the inverse of the decode above.
        assertEquals("", PolylineEncoding.encode(Arrays.<LatLng>asList()));
    }

    @Test
    public void polylineCutInsideAPointIsRefused() {
        // the last point lacks its longitude
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> PolylineEncoding.decode(ENCODED.substring(0, ENCODED.length() - 4)));
    }
}
