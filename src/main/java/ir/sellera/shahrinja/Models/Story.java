/*
 * Story model that holds a booth, title, views and a list of files, and moves media between the
 * Images and File forms. setImages replaces the files from picked images, while getImages reads
 * back only the image-type files. Before an upload, toMapDataPart collects the raw data parts and
 * toMapString the text fields; toJSONObject sends only the id. updateFileImagesLastModified and
 * cleanDataForFileImages walk the same list and touch only image-type files.
 */
package ir.sellera.shahrinja.Models;

import ir.sellera.shahrinja.Library.MyApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MediaType;
import unnamed.ListUtils;
import unnamed.ApiModel;

public class Story implements ApiModel {
    private long id;
    /**
     * Starts as an empty Booth so that toMapString's getBooth().getId() works before setBooth is
     * called.
     */
    private Booth booth = new Booth();
    private String title, registerDate;
    private ArrayList<File> files = new ArrayList<>();
    private int views;

    public Story() {
    }

    public Booth getBooth() {
        return booth;
    }

    public ArrayList<File> getFiles() {
        return files;
    }

    public long getId() {
        return id;
    }

    /**
     * An empty list leaves the current files untouched; a non-empty one replaces the whole list,
     * with one File built from each image's data. subList(0, size) covers every element.
     */
    public void setImages(ArrayList<Images> images) {
        if (images.size() > 0) {
            this.files = new ArrayList<>();
            for (Images image : images.subList(0, images.size())) {
                this.files.add(new File(image.getData()));
            }
        }
    }

    /**
     * Non-image files are skipped, and each Images is built from the file's path and last-modified
     * value, with null as its third argument.
     */
    public ArrayList<Images> getImages() {
        ArrayList<Images> result = new ArrayList<>();
        for (File file : getFiles()) {
            if (MediaType.fromCode(file.getFileType()) == MediaType.image) {
                result.add(new Images(file.getPath(), file.getLastModified(), null));
            }
        }
        return result;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getTitle() {
        return title;
    }

    public int getViews() {
        return views;
    }

    public void setBooth(Booth booth) {
        this.booth = booth;
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViews(int views) {
        this.views = views;
    }

    /**
     * k counts only the files that have data, so the keys stay consecutive. For files [with data,
     * without, with], the first and third files get k 0 and 1.
     */
    public Map<String, DataPart> toMapDataPart() {
        Map<String, DataPart> p = new HashMap<>();
        int k = 0;
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getData() != null) {
                p.put(ListUtils.formatKey("filesData_", k, "_data"), files.get(i).getData());
                k++;
            }
        }
        return p;
    }

    @Override
    public Map<String, String> toMapString() {
        // The title is sent as "" when null, and files is serialized as one JSON string next to
        // the multipart parts from toMapDataPart.
        HashMap<String, String> p = new HashMap<>();
        p.put("id", String.valueOf(getId()));
        p.put("booth_id", String.valueOf(getBooth().getId()));
        String title = getTitle();
        p.put("title", title == null ? "" : title);
        p.put("files", File.toJsonString(files));
        return p;
    }

    /**
     * Gives every image file the current timestamp, as a new last-modified value for image
     * loading.
     */
    public void updateFileImagesLastModified() {
        for (File file : getFiles()) {
            if (MediaType.fromCode(file.getFileType()) == MediaType.image) {
                file.setLastModified(MyApp.getMessageHelper().currentTimestamp());
            }
        }
    }

    /**
     * Applies cleanDataPartForImage only to image-type files; other media types keep their data.
     */
    public void cleanDataForFileImages() {
        for (File file : getFiles()) {
            if (MediaType.fromCode(file.getFileType()) == MediaType.image) {
                file.cleanDataPartForImage();
            }
        }
    }

    public String getInfoForShare() {
        return "";
    }

    /**
     * Request body of the requests that name one story: its id.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", getId());
        } catch (JSONException e) {
            // a failed put leaves the remaining fields out
        }
        return object;
    }
}
