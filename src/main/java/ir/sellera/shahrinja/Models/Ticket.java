/*
 * Holds a ticket with its sender, subcategory and attached files, and turns it into a multipart
 * request. toMapString gives the text fields plus a JSON list of all files, and toMapDataPart
 * gives binary parts for the files that carry data. getImages and setImages convert between the
 * files list and image models. All of these share the files list, so its order sets the part
 * numbering.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiModel;
import unnamed.ListUtils;
import unnamed.MediaType;

public class Ticket implements ApiModel {

    private long id;
    private int status;
    private String registerDate;
    private int type;
    private String title;
    private String description;
    private String senderName;
    private long parentId;
    private User user = new User();
    private GeneralSubCategory generalSubCategory = new GeneralSubCategory();
    /**
     * Starts empty and non-null. setFiles replaces the list, while setImages appends to it.
     */
    private ArrayList<File> files = new ArrayList<File>();





    /**
     * Parts are numbered with their own counter, not the loop index, so files without data are
     * skipped and the numbers stay consecutive. With files [data, none, data], the third file is
     * passed counter 1, not 2. If no file has data, the map is empty.
     */
    public Map<String, DataPart> toMapDataPart() {
        Map<String, DataPart> nParams = new HashMap<>();
        int sendIndex = 0;
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getData() != null) {
                nParams.put(ListUtils.concat("filesData_", sendIndex, "_data"), files.get(i).getData());
                sendIndex++;
            }
        }
        return nParams;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<File> getFiles() {
        return files;
    }

    public GeneralSubCategory getGeneralSubCategory() {
        return generalSubCategory;
    }

    public long getId() {
        return id;
    }

    /**
     * Builds a new list on each call from the files whose isImage is true, copying path,
     * last-modified and data into a ProductImage whose last argument is 0.
     */
    public List<ProductImage> getImages() {
        List<ProductImage> images = new ArrayList<>();
        for (int i = 0; i < getFiles().size(); i++) {
            if (getFiles().get(i).isImage())
                images.add(new ProductImage(getFiles().get(i).getPath(), getFiles().get(i).getLastModified(), getFiles().get(i).getData(), 0));
        }
        return images;
    }

    public String getInfoForShare() {
        return "";
    }

    public long getParentId() {
        return parentId;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
    }

    public void setGeneralSubCategory(GeneralSubCategory generalSubCategory) {
        this.generalSubCategory = generalSubCategory;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Appends to the existing files and clears nothing, so calling it twice adds the images twice.
     * Each entry becomes a File of image media type that carries its data.
     */
    public void setImages(ArrayList<Images> images) {
        for (Images image : images) {
            files.add(new File(image.getData(), MediaType.image));
        }
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public Map<String, String> toMapString() {
        // A null title or description is sent as an empty string. general_sub_category_id is read
        // from generalSubCategory, so that field must not be null. The files JSON covers every
        // file, including those without data parts, and status, type, dates, sender and user are
        // not sent.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(getId()));
        params.put("general_sub_category_id", String.valueOf(getGeneralSubCategory().getId()));
        String title = getTitle();
        params.put("title", title == null ? "" : title);
        String description = getDescription();
        params.put("description", description == null ? "" : description);
        params.put("parentId", String.valueOf(getParentId()));
        params.put("files", File.toJsonString(files));
        return params;
    }
}
