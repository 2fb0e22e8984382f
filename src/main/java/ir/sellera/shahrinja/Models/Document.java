/*
 * Models an uploaded document owned by a user and a booth, with a category, a status and a list of
 * files. It turns into request data in two parts: toMapString gives the text fields with the file
 * list as JSON, and toMapDataPart gives the raw bytes of each file that has them. Both
 * constructors create an empty user, category and file list, so these methods and the image
 * getters work on a fresh document. Images added through setImages become File entries marked as
 * images, which getFirstImage and getImages later read back as ProductImage objects.
 */
package ir.sellera.shahrinja.Models;

import ir.sellera.shahrinja.Library.Helpers.AppHelper;
import ir.sellera.shahrinja.Library.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.MediaType;
import unnamed.ListUtils;
import unnamed.RequestModel;

public class Document implements RequestModel {
    private long boothId;
    private String description;
    private ArrayList<File> files;
    private GeneralSubCategory generalSubCategory;
    private long id;
    private String registerDate;
    private int status;
    private User user;

    /**
     * The index counts only files that have data, so the keys stay contiguous. For files [a with
     * data, b without, c with], the keys are filesData_0_data and filesData_1_data, each built
     * from that prefix, the index and that suffix.
     */
    public Map<String, DataPart> toMapDataPart(){
        HashMap<String,DataPart> arrayList = new HashMap<>();
        int index=0;
        for (int i = 0;i<this.files.size();i++){
            if (files.get(i).getData()!=null){
                arrayList.put(ListUtils.concat("filesData_",index,"_data"),files.get(i).getData());
                index++;
            }
        }
        return arrayList;
    }


    public Document() {
        this.user = new User();
        this.generalSubCategory = new GeneralSubCategory();
        this.files = new ArrayList();
    }

    public Document(long id) {
        this.user = new User();
        this.generalSubCategory = new GeneralSubCategory();
        this.files = new ArrayList();
        this.id = id;
    }

    public long getBoothId() {
        return this.boothId;
    }

    public String getDescription() {
        return this.description;
    }

    public ArrayList<File> getFiles() {
        return this.files;
    }

    /**
     * Returns null when no file is an image. The ProductImage takes the file's path, last-modified
     * value and data, with 0 as its last argument.
     */
    public ProductImage getFirstImage() {
        for (int i = 0; i < getFiles().size(); i++) {
            if (((File) getFiles().get(i)).isImage()) {
                return new ProductImage(((File) getFiles().get(i)).getPath(), ((File) getFiles().get(i)).getLastModified(), ((File) getFiles().get(i)).getData(), 0);
            }
        }
        return null;
    }

    public GeneralSubCategory getGeneralSubCategory() {
        return this.generalSubCategory;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Applies the same conversion as getFirstImage to every image file, in list order; with no
     * images it returns an empty list.
     */
    public List<ProductImage> getImages() {
        ArrayList<ProductImage> list = new ArrayList();
        for (int i = 0; i < getFiles().size(); i++) {
            if (((File) getFiles().get(i)).isImage()) {
                list.add(new ProductImage(((File) getFiles().get(i)).getPath(), ((File) getFiles().get(i)).getLastModified(), ((File) getFiles().get(i)).getData(), 0));
            }
        }
        return list;
    }

    public String getInfoForShare() {
        return "";
    }

    public String getRegisterDate() {
        return this.registerDate;
    }

    public int getStatus() {
        return this.status;
    }

    public User getUser() {
        return this.user;
    }

    /**
     * Only status 2 counts as accepted.
     */
    public boolean isAccepted() {
        return getStatus() == 2;
    }

    public void setBoothId(long boothId) {
        this.boothId = boothId;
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
     * Appends to the current file list rather than replacing it, so calling this twice with the
     * same images adds them twice.
     */
    public void setImages(ArrayList<Images> images) {
        Iterator it = images.iterator();
        while (it.hasNext()) {
            Images image = (Images) it.next();
            this.files.add(new File(image.getData(), MediaType.image));
        }
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public Map<String, String> toMapString() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(getId()));
        map.put("general_sub_category_id", String.valueOf(getGeneralSubCategory().getId()));
        AppHelper appHelper = MyApp.getMessageHelper();
        String description = getDescription();
        // Throws NullPointerException if MyApp has no message helper, before the description and
        // the later fields are put.
        Objects.requireNonNull(appHelper);
        // A missing description is sent as an empty string, so the map never holds null under that
        // key.
        if (description == null) {
            description = "";
        }
        map.put("description", description);
        map.put("boothId", String.valueOf(getBoothId()));
        map.put("files", File.toJsonString(this.files));
        return map;
    }
}
