/*
 * Paging filter for stories with a story id, a booth id and an optional search text. Both map
 * methods return null, so these fields are not serialized here.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.ApiModel;

public class StoryFilter extends PaginateFilter implements ApiModel {
    private long id, boothId;
    private String textSearch;

    /**
     * The no-argument constructor sets both ids to -1 rather than the default 0; the two-argument
     * constructor stores whatever it is given.
     */
    public StoryFilter() {
        id = -1;
        boothId = -1;
    }

    public StoryFilter(long id,long boothId) {
        this.id = id;
        this.boothId = boothId;
    }

    public long getBoothId() {
        return boothId;
    }

    public long getId() {
        return id;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public void setBoothId(long boothId) {
        this.boothId = boothId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTextSearch(String textSearch) {
        this.textSearch = textSearch;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }

    public String getInfoForShare() {
        return "";
    }
}
