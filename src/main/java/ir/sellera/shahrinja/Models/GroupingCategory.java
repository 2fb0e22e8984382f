/*
 * Groups groupings under an integer id, in a list that starts empty and can be appended to,
 * replaced or searched by grouping id.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.MapSerializable;

public class GroupingCategory implements MapSerializable {
    private List<Grouping> groupingList = new ArrayList();
    private int id;

    public void addGroupingItem(Grouping grouping) {
        this.groupingList.add(grouping);
    }

    /**
     * Compares ids only and returns the index of the first match, or -1 when none matches; an
     * empty list always gives -1.
     */
    public int checkExistItem(Grouping grouping) {
        for (int i = 0; i < this.groupingList.size(); i++) {
            if (((Grouping) this.groupingList.get(i)).getId() == grouping.getId()) {
                return i;
            }
        }
        return -1;
    }

    public List<Grouping> getGroupingList() {
        return this.groupingList;
    }

    public int getId() {
        return this.id;
    }

    public String getInfoForShare() {
        return "";
    }

    /**
     * Stores the given list itself, so later addGroupingItem calls change the caller's list, and a
     * null list makes them throw.
     */
    public void setGroupingList(List<Grouping> groupingList) {
        this.groupingList = groupingList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
