package ir.sellera.shahrinja.Models;

/**
 * One option of the expert form, as the server sends it.
 */
public class ExpertOption {
    private long id;
    private String title;
}
