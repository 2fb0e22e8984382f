package ir.sellera.shahrinja.Models;

/**
 * One price of the advertise form's price list, as the server sends it.
 */
public class AdvertisePrice {
    private long id;
    private String title;
    private long price;
}
