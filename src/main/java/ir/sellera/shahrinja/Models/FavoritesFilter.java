/*
 * A paging-only filter for favorites: it adds no criteria to PaginateFilter, and both map methods
 * return null.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.Model;

public class FavoritesFilter extends PaginateFilter implements Model {


    public FavoritesFilter() {
    }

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
}
