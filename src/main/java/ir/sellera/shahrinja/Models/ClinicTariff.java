package ir.sellera.shahrinja.Models;

import java.io.Serializable;

/**
 * One priced service of a clinic: its id, title and total price.
 */
public class ClinicTariff implements Serializable {
    private long id;
    private String title;
    private int totalPrice;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalPrice() {
        return totalPrice;
    }
}
