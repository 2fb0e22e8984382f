/*
 * Holds one chat message: sender and recipient users, content, type, status, timestamps, URL and
 * an optional image file to upload. toJSONObject and toMapString send the same four fields (id,
 * recipient id, type, content), and toMapDataPart adds the image when one is set. getTime and
 * getDate split the created text at the Arabic comma.
 */
package ir.sellera.shahrinja.Models;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiModel;

public class Chat implements ApiModel {

    private long id ;
    private int type ;
    private String content ;

    private String updated ;
    private String created ;
    private int status ;
    private String url ;
    private DataPart imageFile ;

    private User fromUser ;
    private User toUser ;

    public Chat() {
        this.fromUser=new User() ;
        this.toUser=new User() ;
    }

    /**
     * Every constructor creates both User objects, so toUser.getId() in the serializers always has
     * an object to read.
     */
    public Chat(long id,long fromUserId,long toUserId, String content,int type) {
        this.fromUser=new User() ;
        this.toUser=new User() ;
        this.id=id ;
        this.type = type ;
        this.fromUser.setId(fromUserId);
        this.toUser.setId(toUserId);
        setContent(content);
    }
    /**
     * Leaves id at 0, so the "id" field is sent as "0".
     */
    public Chat(long fromUserId,long toUserId, String content,int type) {
        this.fromUser=new User() ;
        this.toUser=new User() ;
        this.type = type ;
        this.fromUser.setId(fromUserId);
        this.toUser.setId(toUserId);
        setContent(content);
    }
    /**
     * Sets only the recipient; the sender User keeps whatever id a new User has.
     */
    public Chat(long toUserId, String content,int type) {
        this.fromUser=new User() ;
        this.toUser=new User() ;
        this.type = type ;
        this.toUser.setId(toUserId);
        setContent(content);
    }


    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }

    /**
     * Returns the trimmed text after the first Arabic comma. For example, "X ، Y" gives "Y". Text
     * with no comma gives one piece, so the result is "".
     */
    public String getDate() {
        if (getCreated()==null) {
            return "";
        }
        String[] d= getCreated().split("،");
        if (d.length>1) {
            return  d[1].trim() ;
        }
        return "";
    }
    public User getFromUser () {
        return fromUser;
    }

    public long getId ( ) {
        return id;
    }

    public DataPart getImageFile ( ) {
        return imageFile;
    }

    public String getInfoForShare( ) {
        return "";
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the trimmed text before the first Arabic comma, or the whole trimmed text when there
     * is no comma. The length check covers text made only of commas, which split turns into an
     * empty array.
     */
    public String getTime() {
        if (getCreated()==null) {
            return "";
        }
        String[] d= getCreated().split("،");
        if (d.length>0) {
            return  d[0].trim() ;
        }
        return "";
    }

    public User getToUser() {
        return toUser;
    }

    public int getType() {
        return type;
    }

    public String getUpdated() {
        return updated;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setFromUser(User fromUser ) {
        this.fromUser = fromUser;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageFile(DataPart imageFile) {
        this.imageFile = imageFile;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToUser(User toUser) {
        this.toUser = toUser;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUrl(String url) {
        this.url = url;
    }



    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObjectString = new JSONObject();
        try {
            jsonObjectString.put("id", getId());
            jsonObjectString.put("toUser_id", toUser.getId());
            jsonObjectString.put("type", type);
            jsonObjectString.put("content", content);
        } catch (JSONException e) {
        }
        return jsonObjectString;
    }

    @Override
    public Map<String, String> toMapString() {
        // Content goes in as given, so a null content is stored as a null map value rather than
        // "".
        Map<String, String> mapString = new HashMap<>() ;
        mapString.put("id", String.valueOf(getId()));
        mapString.put("toUser_id", String.valueOf(toUser.getId()));
        mapString.put("type", String.valueOf(type));
        mapString.put("content", content);

        return  mapString ;
    }

    /**
     * Holds the image only when one was set, under "imageFile". With no image, the map is empty.
     */
    public Map<String, DataPart> toMapDataPart() {
        Map<String, DataPart> mapDataPart=new HashMap<>();
        if (getImageFile() != null) {
            mapDataPart.put("imageFile",getImageFile());
        }
        return mapDataPart;
    }
}
