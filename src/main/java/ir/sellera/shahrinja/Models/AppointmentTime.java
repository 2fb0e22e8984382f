/*
 * Groups one day's display title with its list of time strings. getTimeItem and removeTime both
 * work by position in that list, so an index outside 0..size-1 throws IndexOutOfBoundsException.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.Map;

import unnamed.RequestModel;

public class AppointmentTime implements RequestModel {


    private String day;
    private String displayTitle;

    private ArrayList<String> times = new ArrayList<>();

    public String getInfoForShare() {
        return "";
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }


    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public ArrayList<String> getTimes() {
        return times;
    }

    public String getTimeItem(int time) {

        return times.get(time);
    }

    public void setTimes(ArrayList<String> times) {
        this.times = times;
    }

    /**
     * Removes the entry at the given position, not a matching value, and shifts later times down
     * by one.
     */
    public void removeTime(int timeNumber) {
        times.remove(timeNumber);
    }
}
