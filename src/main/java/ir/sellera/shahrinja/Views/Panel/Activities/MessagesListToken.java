package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.SiteMessage;

import java.util.List;

/**
 * Keeps the List<SiteMessage> type at runtime so Gson can read the booth registration notes.
 */
class MessagesListToken extends TypeToken<List<SiteMessage>> {
    public final BoothRegisterDetailsActivity activity;

    public MessagesListToken(BoothRegisterDetailsActivity activity) {
        this.activity = activity;
    }
}
