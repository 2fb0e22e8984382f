package ir.sellera.shahrinja.Models;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * The request body of a list request: every field of the filter under its own name, the
     * paging fields included (for example {"cityId":3,"textSearch":"x","page":1,"perPage":15}).
     * A null field is left out.
     */
    public JSONObject toJSONObject() {
        try {
            return new JSONObject(new Gson().toJson(this));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
