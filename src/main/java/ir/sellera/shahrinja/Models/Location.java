/*
 * An address, city and state together with a coordinate pair; its map conversions return null.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.ShareableModel;

public class Location implements ShareableModel {
    private String address;
    private String city, state;
    /**
     * Defaults to (0, 0), which LatLong.isSetLatLong reports as unset until a real pair is given.
     */
    private LatLong latLong = new LatLong(0, 0);

    public Location() {
    }
    /**
     * Both of these constructors replace the default pair with the given object itself. Passing
     * null leaves latLong null, and convertLatLngToString then throws.
     */
    public Location(LatLong latLong) {
        setLatLng(latLong);
    }
    public Location(LatLong latLong, String address) {
        setLatLng(latLong);
        setAddress(address);
    }

    public String getInfoForShare() {
        return "";
    }

    public String convertLatLngToString() {
        // Builds the same "lat,long" text as LatLong.getLatLongString, e.g. "35.7,51.4".
        return latLong.getLatitude() + "," + latLong.getLongitude();
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public LatLong getLatLng() {
        return latLong;
    }

    public String getState() {
        return state;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Keeps the caller's object, so changing it afterwards also changes this location's
     * coordinates.
     */
    public void setLatLng(LatLong latLong) {
        this.latLong = latLong;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
