/*
 * Gson type token capturing List<SiteMessage> for parsing support messages; it also keeps the
 * SupportActivity it was built with.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.SiteMessage;

import java.util.List;

class SupportMessagesTypeToken extends TypeToken<List<SiteMessage>> {

    public final SupportActivity activity;

    public SupportMessagesTypeToken(SupportActivity activity) {
        this.activity = activity;
    }

}
