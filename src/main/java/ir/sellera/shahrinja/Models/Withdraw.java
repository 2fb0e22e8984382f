/*
 * Holds one payment record (id, owner, amount, tracking number, pay and register dates, status and
 * type codes, description and an untyped item) behind plain getters and setters. Its one computed
 * member turns the record into a multi-line share text. Each value follows its label; the amount
 * is formatted by the app's message helper with the price unit from the app settings, and the
 * status code is mapped to a label through UiMappings.
 */
package ir.sellera.shahrinja.Models;

import ir.sellera.shahrinja.Library.MyApp;

import java.util.Map;

import unnamed.MapConvertible;
import unnamed.UiMappings;

public class Withdraw implements MapConvertible {
    private long id;
    private User user;
    private long price;
    private String trackingNumber;
    private String payDate;
    private String registerDate;
    private int status;
    private Object item;
    private String description;
    private int type;

    /**
     * An empty User is created up front so getUser returns an object, not null, until setUser
     * replaces it.
     */
    public Withdraw() {
        user = new User();
    }

    /**
     * Fields are read through their getters in a fixed order (id, pay date, tracking number,
     * amount, status, description), each on its own line after its label. The raw long amount is
     * passed to formatPrice with an empty second argument.
     */
    public String getInfoForShare() {
        return UiMappings.startBuilder("شناسه واریز:")
                .append(getId())
                .append("\nزمان:")
                .append(getPayDate())
                .append("\nشماره پیگیری:")
                .append(getTrackingNumber())
                .append("\nمبلغ کل:")
                .append(MyApp.getMessageHelper().formatPrice(getPrice(), "", MyApp.getSetting().getPriceUnit()))
                .append("\nوضعیت:")
                .append(UiMappings.getStatusLabel(getStatus()))
                .append("\nتوضیحات:")
                .append(getDescription())
                .toString();
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public Object getItem() {
        return item;
    }

    public String getPayDate() {
        return payDate;
    }

    public long getPrice() {
        return price;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public int getStatus() {
        return status;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public int getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
