/*
 * Holds the paging filter for a follows list: a record id, a search text and a sort key. It also
 * turns the search text into a labelled chip string for display. getFilterList builds the chips
 * from the current text. setFilterList takes back the list left after the user edits it, and
 * clears the search text when its chip is gone.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.MapSerializable;
import unnamed.UiMappings;

public class FollowsFilter extends PaginateFilter implements MapSerializable {
    private long id;
    private String textSearch, sortBy;

    /**
     * Returns one labelled entry when the search text is non-empty, and an empty list when the
     * text is null or empty.
     */
    public List<String> getFilterList() {

        List<String> jobFilterNames = new ArrayList<>();
        if (getTextSearch() != null && !getTextSearch().isEmpty()){
            jobFilterNames.add(UiMappings.startBuilder("\u062c\u0633\u062a\u062c\u0648\u06cc: ").append(getTextSearch()).toString());
        }
        return jobFilterNames;
    }

    public long getId() {
        return id;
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


    public String getSortBy() {
        return sortBy;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public void setFilterList(List<String> list) {
        // The search entry carries the search text after its label, so match by prefix
        boolean hasTextSearch = false;
        // The prefix tested here lacks the trailing space of the built entry, so it still matches
        // what getFilterList produced. Only the presence of such an entry matters; its text is not
        // read back, so an existing search text is kept as it is.
        for (String item : list) {
            if (item != null && item.startsWith("\u062c\u0633\u062a\u062c\u0648\u06cc:")) {
                hasTextSearch = true;
            }
        }
        // An empty list also lands here, which sets the search text to an empty string rather than
        // null.
        if (!hasTextSearch){
            setTextSearch("");
        }
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setTextSearch(String textSearch) {
        this.textSearch = textSearch;
    }
}
