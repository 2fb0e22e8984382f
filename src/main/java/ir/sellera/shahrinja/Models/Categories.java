/*
 * Holds a booth's category, with its title, owning booth and subcategories. toJSONObject sends id,
 * booth_id and title. toMapKeyValue flattens the subcategories of many categories into id-to-label
 * pairs.
 */
package ir.sellera.shahrinja.Models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiModel;

public class Categories implements ApiModel  {
    private long id ;
    private String title ;
    private Booth booth ;

    private ArrayList<SubCategory> subCategories ;

    /**
     * Creates a Booth so toJSONObject can read booth.getId() on a new category.
     */
    public Categories() {
        this.booth=new Booth() ;
        this.subCategories=new ArrayList<>() ;
    }

    /**
     * Keys are subcategory ids and values read "category title - subcategory title". For example,
     * category "Shoes" with subcategory 7 "Boots" gives "7" → "Shoes - Boots". Categories with no
     * subcategories add nothing, and a repeated subcategory id keeps the last label.
     */
    public static Map<String,String> toMapKeyValue(ArrayList<Categories> categoriesList) {
        Map<String,String> mapString=new HashMap<>() ;
        for (int i = 0 ; i < categoriesList.size()  ; i++) {
            for (int j = 0 ; j < categoriesList.get(i).getSubCategories().size() ; j++) {
                mapString.put(String.valueOf(categoriesList.get(i).getSubCategories().get(j).getId()),categoriesList.get(i).getTitle()+" - "+categoriesList.get(i).getSubCategories().get(j).getTitle()) ;
            }
        }
        return mapString;
    }

    public Booth getBooth() {
        return booth;
    }

    public long getId() {
        return id;
    }

    public String getInfoForShare() {
        return "";
    }

    public ArrayList<SubCategory> getSubCategories() {
        return subCategories;
    }

    public String getTitle() {
        return title;
    }

    public void setBooth(Booth booth) {
        this.booth = booth;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSubCategories(ArrayList<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObjectString = new JSONObject();
        // If one put fails, the puts after it are skipped and the object is returned with the keys
        // added so far.
        try {
            jsonObjectString.put("id", getId());
            jsonObjectString.put("booth_id", booth.getId());
            jsonObjectString.put("title", getTitle());
        } catch (JSONException e) {
        }
        return jsonObjectString;
    }

    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }
}
