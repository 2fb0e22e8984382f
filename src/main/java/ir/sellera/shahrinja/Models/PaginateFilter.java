package ir.sellera.shahrinja.Models;

/**
 * Pages are 1-based, starting at 1 with 15 per page. The public fields can be written without
 * going through the setters.
 */
public abstract class PaginateFilter {
    public int page = 1;
    public int perPage = 15;

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    public boolean isFirstPage() {
        return page == 1;
    }

    public void setFirstPage() {
        this.page = 1;
    }

    public void setNextPage() {
        this.page++;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
