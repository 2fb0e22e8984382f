/*
 * Holds a rating summary as plain state: an average rate, a maximum rate, a count of users and
 * five separate bar counts, each read and written only through its own getter and setter. Nothing
 * in the class computes one value from another, so callers must keep them consistent.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.Shareable;

public class Rating implements Shareable {
    /**
     * A float, unlike every other field here, so it can hold a fractional average.
     */
    private float rate;
    private int maxRate;
    private int totalUser;

    /**
     * Five independent counters with no array behind them; totalUser is not derived from their
     * sum.
     */
    private int ratingBar1;
    private int ratingBar2;
    private int ratingBar3;
    private int ratingBar4;
    private int ratingBar5;

    /**
     * Leaves every number at zero until the setters run.
     */
    public Rating() {
    }

    public int getMaxRate() {
        return maxRate;
    }

    public String getInfoForShare() {
        return "";
    }

    public float getRate() {
        return rate;
    }

    public int getRatingBar1() {
        return ratingBar1;
    }

    public int getRatingBar2() {
        return ratingBar2;
    }

    public int getRatingBar3() {
        return ratingBar3;
    }

    public int getRatingBar4() {
        return ratingBar4;
    }

    public int getRatingBar5() {
        return ratingBar5;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public void setMaxRate(int maxRate) {
        this.maxRate = maxRate;
    }

      public void setRate(float rate) {
        this.rate = rate;
    }

    public void setRatingBar1(int ratingBar1) {
        this.ratingBar1 = ratingBar1;
    }

    public void setRatingBar2(int ratingBar2) {
        this.ratingBar2 = ratingBar2;
    }

    public void setRatingBar3(int ratingBar3) {
        this.ratingBar3 = ratingBar3;
    }

    public void setRatingBar4(int ratingBar4) {
        this.ratingBar4 = ratingBar4;
    }

    public void setRatingBar5(int ratingBar5) {
        this.ratingBar5 = ratingBar5;
    }

    public void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }

    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }
}
