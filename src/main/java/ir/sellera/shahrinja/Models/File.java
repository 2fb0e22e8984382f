/*
 * Describes an attached file by id, title, path, last-modified time, numeric type code and
 * optional upload data. The static helpers scan a list for a MediaType, decoding each stored code
 * with MediaType.fromCode. toJsonString writes a list as JSON without the upload data. isImage and
 * isVideo compare the raw codes 0 and 1 directly instead of going through MediaType.
 */
package ir.sellera.shahrinja.Models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

import unnamed.MediaType;
import unnamed.Model;

public class File implements Model {

    private DataPart data;
    private int fileType;
    private long id;
    private long lastModified;
    private String path;
    private String title;

    public File() {
    }

    public File(DataPart data) {
        this.data = data;
    }

    /**
     * Stores the enum's ordinal. The static lookups read it back through MediaType.fromCode.
     */
    public File(DataPart data, MediaType fileType) {
        this.data = data;
        this.fileType = fileType.ordinal();
    }

    /**
     * Keeps the input order. The result is an empty list, never null, when nothing matches or
     * items is empty; items itself must not be null.
     */
    static public ArrayList<File> getAllItems(ArrayList<File> items, MediaType type) {
        ArrayList<File> fileList = new ArrayList<>();
        for (File item : items) {
            if (MediaType.fromCode(item.getFileType()) == type) {
                fileList.add(item);
            }
        }
        return fileList;
    }

    /**
     * Returns the first match in list order, or null when none matches. isAvailableItem does the
     * same scan but reports only whether a match exists.
     */
    static public File getFirstItem(ArrayList<File> items, MediaType type) {
        for (File item : items) {
            if (MediaType.fromCode(item.getFileType()) == type) {
                return item;
            }
        }
        return null;
    }

    static public boolean isAvailableItem(ArrayList<File> items, MediaType type) {
        for (File item : items) {
            if (MediaType.fromCode(item.getFileType()) == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies only id, title and fileType into fresh File objects before handing them to Gson. With
     * Gson's default null handling, data and path stay null and are left out, while lastModified
     * is written as 0. An empty list gives "[]".
     */
    static public String toJsonString(ArrayList<File> files) {
        ArrayList<File> filesData = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File file = new File();
            file.setId(files.get(i).getId());
            file.setTitle(files.get(i).getTitle());
            file.setFileType(files.get(i).getFileType());
            filesData.add(file);
        }
        return new Gson().toJson(filesData, new TypeToken<ArrayList<File>>() {
        }.getType());
    }

    public void cleanDataPartForImage() {
        // Dropping the data makes isDataNull return true.
        this.setData(null);
    }

    public DataPart getData() {
        return data;
    }

    public int getFileType() {
        return fileType;
    }

    public long getId() {
        return id;
    }

    public String getInfoForShare() {
        return "";
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDataNull() {
        return data == null;
    }

    public boolean isImage() {
        return getFileType() == 0;
    }

    public boolean isVideo() {
        return getFileType() == 1;
    }

    public void setData(DataPart data) {
        this.data = data;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setPath(String path) {
        this.path = path;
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
