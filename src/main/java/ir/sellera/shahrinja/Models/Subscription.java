/*
 * Holds a subscription as read from the server: its type, start date, remaining count, a package
 * and an untyped item. getRemainingTimeString turns the remaining count into a display line
 * through the app's message helper, or gives a fixed dash text when nothing remains. The ApiModel
 * map hooks return null.
 */
package ir.sellera.shahrinja.Models;

import ir.sellera.shahrinja.Library.MyApp;

import java.util.Map;

import unnamed.ApiModel;

public class Subscription  implements ApiModel {
    private long id;
    private int type;
    private String startDate;
    private int remainingTime;
    private Object item;
    /**
     * Starts as an empty Package, so getPackageTemp is non-null unless setPackageTemp(null) is
     * called.
     */
    private Package packageTemp = new Package();



    public long getId() {
        return id;
    }

    public String getInfoForShare() {
        return "";
    }

    public Object getItem() {
        return item;
    }

    public Package getPackageTemp() {
        return packageTemp;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public String getRemainingTimeString() {
       // A count of zero or below skips the formatter and returns the fixed dash text. A positive
       // count is formatted between the fixed prefix and suffix.
       return hasRemaining() ? MyApp.getMessageHelper().formatWithAffixes(getRemainingTime(), "اعتبار مانده: ", " روز") : "اعتبار مانده: -";
    }

    public String getStartDate() {
        return startDate;
    }

    public int getType() {
        return type;
    }

    public boolean hasRemaining(){
        return getRemainingTime() > 0;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setPackageTemp(Package packageTemp) {
        this.packageTemp = packageTemp;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }
}
