/*
 * Describes a booth's shipping option with a title, description, price, a priceConditionFree
 * amount and a status that starts at 1. Two static helpers turn a list into Gson JSON text or into
 * a map from id to display text. getString builds the same display text as that map's values,
 * through the app's message helper and the price unit from the settings.
 */
package ir.sellera.shahrinja.Models;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import ir.sellera.shahrinja.Library.MyApp;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ModelConvertible;

public class Shipping implements ModelConvertible {

    private long id;
    private String title;
    private String description;
    private long price;
    private long priceConditionFree;
    private int status = 1;
    /**
     * Starts as an empty Booth, so getBooth is non-null until setBooth stores null.
     */
    private Booth booth = new Booth();

    /**
     * A null list still produces text, written through the Gson writer into a StringWriter. An
     * IOException from that write is rethrown as JsonIOException. Otherwise the list's runtime
     * class is passed as the type.
     */
    public static String toJsonList(List<Shipping> list) {
        Gson builder = new Gson();
        String result = "";
        if (list == null) {
            StringWriter stringWriter = new StringWriter();
            try {
                builder.toJson(JsonNull.INSTANCE, builder.newJsonWriter(stringWriter));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            result = stringWriter.toString();
        } else {
            // The list's runtime class, such as ArrayList, is a raw type, so Gson serializes each
            // element by its own runtime class; an empty list gives [].
            result = builder.toJson(list, list.getClass());
        }

        return result;
    }

    /**
     * Precondition: list is not null, or size() throws. Ids are the keys, so of two shippings with
     * id 5 only the later one stays, and the HashMap does not keep list order.
     */
    public static Map<String, String> toMapKeyValue(List<Shipping> list) {
        Map<String, String> map = new HashMap<>();
        int lengthList = list.size();
        for (int i = 0; i < lengthList; i++) {
            // The title gets a trailing space before it is passed: title Post and price 5000 are
            // sent as "Post " and 5000 with the current unit.
            map.put(String.valueOf(list.get(i).getId()), MyApp.getMessageHelper().formatPrice(list.get(i).getPrice(), list.get(i).getTitle() + " ", MyApp.getSetting().getPriceUnit()));
        }
        return map;
    }

    public Booth getBooth() {
        return booth;
    }

    public long getId() {
        return id;
    }

    public long getPrice() {
        return price;
    }

    public long getPriceConditionFree() {
        return priceConditionFree;
    }

    public int getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getString() {
        return String.valueOf(MyApp.getMessageHelper().formatPrice(getPrice(), getTitle() + " ", MyApp.getSetting().getPriceUnit()));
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setPriceConditionFree(long priceConditionFree) {
        this.priceConditionFree = priceConditionFree;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfoForShare() {
        return "";
    }

    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }
}
