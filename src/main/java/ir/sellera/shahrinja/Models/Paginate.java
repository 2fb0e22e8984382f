package ir.sellera.shahrinja.Models;

/**
 * The "paginate" object of a list reply, read by Gson: the page sent (currentPage), the last page
 * there is (lastPage), the page size (perPage) and the number of items in all (total). A new
 * Paginate, before any reply, stands on page 1 of 1, so it offers no next page until a reply says
 * otherwise.
 */
public class Paginate {
    private int currentPage = 1;
    private int lastPage = 1;
    private int perPage;
    private int total;

    public Paginate() {
    }

    /**
     * True while the page sent is before the last page.
     */
    public boolean isAvailableNextPage() {
        return currentPage < lastPage;
    }
}
