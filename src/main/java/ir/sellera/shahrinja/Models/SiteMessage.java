/*
 * Plain model for a site message, with a category, title, description, register date, id and an
 * int location. Its one piece of logic joins the descriptions of many messages into one text, and
 * its map methods return null, so it is read but never serialized as form fields.
 */
package ir.sellera.shahrinja.Models;

import java.util.List;
import java.util.Map;

import unnamed.ApiModel;

public class SiteMessage implements ApiModel {
    private String categoryTitle, registerDate, title, description;
    private long id;
    private int location;

    public SiteMessage() {
    }

    /**
     * Appends each description followed by "\n", including after the last one, so ["a", "b"] gives
     * "a\nb\n" and an empty list gives "". A null description is appended as "null", and a null
     * list throws a NullPointerException.
     */
    public static String mergeDescriptions(List<SiteMessage> items) {
        StringBuilder descriptions = new StringBuilder();
        for (SiteMessage message : items) {
            String description = message.getDescription();
            descriptions.append(description).append("\n");
        }

        return descriptions.toString();
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public int getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }

    public String getInfoForShare() {
        return "";
    }
}
