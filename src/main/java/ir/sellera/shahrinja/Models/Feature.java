/*
 * Holds one feature entry with a key, value, price, icon and group id. The checked, groupedTitle
 * and important flags are stored as ints, and the is* methods read them as booleans. Both map
 * methods return null.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.Model;

public class Feature implements Model {

    /**
     * These three int flags are stored exactly as given by their setters; only the is* getters
     * interpret them.
     */
    private int checked;
    private int groupId;
    private int groupedTitle;
    private String icon;
    private int important;
    private String key;
    private long price;
    private String value;
    private long id;

    public Feature() {
    }

    public int getGroupId() {
        return groupId;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getInfoForShare() {
        return "";
    }

    public String getKey() {
        return key;
    }

    public long getPrice() {
        return price;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        // Only the value 1 counts as true; 0, 2 or -1 all read as false. The same rule applies to
        // isGroupedTitle and isImportant.
        return checked == 1 ? true : false;
    }

    public boolean isGroupedTitle() {
        return groupedTitle == 1 ? true : false;
    }

    public boolean isImportant() {
        return important == 1 ? true : false;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupedTitle(int groupedTitle) {
        this.groupedTitle = groupedTitle;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImportant(int important) {
        this.important = important;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setValue(String value) {
        this.value = value;
    }


    public Map toMapDataPart() {
        return null;
    }

    @Override
    public Map toMapString() {
        return null;
    }
}
