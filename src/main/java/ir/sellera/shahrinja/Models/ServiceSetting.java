package ir.sellera.shahrinja.Models;

import java.io.Serializable;

import unnamed.ShopItem;

/**
 * One service tile of the home screen, as the settings reply sends it and tblServiceSetting keeps
 * it: a shop item with a title.
 */
public class ServiceSetting extends ShopItem implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
