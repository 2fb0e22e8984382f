/*
 * Models a state and city pair with an id and a location. Its static helpers pick from a list of
 * cities: one entry per distinct state, the cities of one state, or an id-to-label map. An id of
 * -1 marks a city that has not been chosen; both the no-argument constructor and getDefaultItem
 * produce it, and isSetCity tests for it.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.RequestModel;

public class City implements RequestModel {

    private static final String CITY_DEFAULT = "همه شهرها";
    private static final double LATITUDE_DEFAULT = 39.01218796;
    private static final double LONGITUDE_DEFAULT = 48.08360291;
    private static final String STATE_DEFAULT = "همه استان ها";
    private String city;
    private long id;
    /**
     * Starts as an empty LatLong so getLocation is non-null for a city built with the no-argument
     * constructor; the four-argument constructor replaces it with whatever is passed, null
     * included.
     */
    private LatLong location = new LatLong();
    private String state;

    public City() {
        this.id = -1;
    }

    public City(long id, String state, String city, LatLong latLong) {
        this.id = id;
        this.state = state;
        this.city = city;
        this.location = latLong;
    }

    /**
     * With level 1 it compares each city's state to namef; with any other level it compares the
     * city name. Objects.equals lets two nulls match.
     */
    public static boolean contains(ArrayList<City> arrF, String namef, int level) {
        for (City k : arrF) {
            if (Objects.equals(level == 1 ? k.getState() : k.getCity(), namef)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<City> getCitiesWithState(ArrayList<City> list, String state) {
        ArrayList<City> arrayList = new ArrayList<>();
        for (City city : list) {
            if (Objects.equals(city.getState(), state)) {
                arrayList.add(city);
            }
        }
        return arrayList;
    }

    public static City getDefaultItem() {
        return new City(-1, STATE_DEFAULT, CITY_DEFAULT, new LatLong(LATITUDE_DEFAULT, LONGITUDE_DEFAULT));
    }

    /**
     * Level 1 gives one city per state. Level 2 with an empty state gives back the same list
     * object, not a copy. Every other case keeps the cities whose state equals the given one: with
     * [A/x, A/y, B/z], level 3 and state "A", the result is [A/x, A/y].
     */
    public static ArrayList<City> getListWithLevel(ArrayList<City> list, String state, int level) {
        if (level == 1) {
            return getStates(list);
        }
        if (level == 2 && Objects.equals(state, "")) {
            return list;
        }
        ArrayList<City> k = new ArrayList<>();
        for (City c : list) {
            if (Objects.equals(c.getState(), state)) {
                state = c.getState();
                k.add(c);
            }
        }
        return k;
    }

    /**
     * Keeps the first city seen for each state, in input order, so [A/x, A/y, B/z] gives [A/x,
     * B/z]. Each step scans the result built so far, so the work grows with the square of the list
     * size.
     */
    public static ArrayList<City> getStates(ArrayList<City> list) {
        ArrayList<City> arrF = new ArrayList<>();
        for (City k : list) {
            if (!contains(arrF, k.getState(), 1)) {
                arrF.add(k);
            }
        }
        return arrF;
    }

    /**
     * Keys are ids turned into strings, so when two cities share an id only the later label
     * remains; the HashMap keeps no order.
     */
    public static Map<String, String> toMapKeyValue(ArrayList<City> list) {
        Map<String, String>  map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            map.put(String.valueOf(list.get(i).getId()), list.get(i).getState() + " - " + list.get(i).getCity());
        }
        return map;
    }

    public String getCity() {
        return city;
    }

    public long getId() {
        return id;
    }

    public String getInfoForShare() {
        return "";
    }

    public LatLong getLocation() {
        return location;
    }

    public String getName() {
        return state + " - " + city;
    }

    public String getState() {
        return state;
    }

    public String getStateAndCity() {
        return getState() + " - " + getCity();
    }

    public boolean isSetCity() {
        return getId() != -1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocation(LatLong location) {
        this.location = location;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public Map<String, String> toMapString() {
        return null;
    }

    public Map<String, DataPart> toMapDataPart() {
        return null;
    }
}
