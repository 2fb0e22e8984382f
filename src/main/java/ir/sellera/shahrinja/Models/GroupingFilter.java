/*
 * Holds a paging filter for groupings, narrowed by an integer category and a title, each read and
 * written through plain accessors.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.MapSerializable;

public class GroupingFilter extends PaginateFilter implements MapSerializable {
    /**
     * category starts at 0 and title starts null until their setters run.
     */
    private int category;
    private String title;

    public int getCategory() {
        return this.category;
    }

    public String getInfoForShare() {
        return "";
    }

    public String getTitle() {
        return this.title;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
