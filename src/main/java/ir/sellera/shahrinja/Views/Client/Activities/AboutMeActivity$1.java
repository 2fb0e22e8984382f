package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.SiteMessage;

import java.util.List;

// Gson type of a list of site messages
class SiteMessageListToken extends TypeToken<List<SiteMessage>> {
    /**
     * Subclassing keeps List<SiteMessage> readable by Gson despite type erasure.
     */
    public final AboutMeActivity activity;

    public SiteMessageListToken(AboutMeActivity activity) {
        this.activity = activity;
    }
}
