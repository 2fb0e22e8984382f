/*
 * A latitude and longitude pair that formats itself as text, checks whether it has been set, and
 * can copy another pair's values; its map conversions return null.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.ShareableModel;

public class LatLong implements ShareableModel {
    private double latitude;
    private double longitude;

    public LatLong() {
    }

    public LatLong(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }


    public String getInfoForShare() {
        return "";
    }

    public String getLatLongString() {
        // Joins the two doubles with a comma, such as "35.7,51.4".
        return getLatitude() + "," + getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLatitudeString() {
        return Double.toString(latitude);
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLongitudeString() {
        return Double.toString(longitude);
    }

    /**
     * Both values must be strictly positive. The default (0, 0) counts as unset, and so does any
     * negative coordinate, e.g. (-33.9, 18.4).
     */
    public boolean isSetLatLong() {
        return getLatitude() > 0 && getLongitude() > 0;
    }

    /**
     * Copies the two values rather than keeping the other object, so later changes to latLong do
     * not reach this one; a null argument throws NullPointerException.
     */
    public void setLatLong(LatLong latLong) {
        setLatitude(latLong.getLatitude());
        setLongitude(latLong.getLongitude());
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
