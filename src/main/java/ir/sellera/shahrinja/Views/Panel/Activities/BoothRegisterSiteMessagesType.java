/*
 * Gson type token that keeps the generic type List of SiteMessage available at runtime for
 * deserializing a JSON array; it also holds a reference to the registration details activity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.SiteMessage;

import java.util.List;

class BoothRegisterSiteMessagesType extends TypeToken<List<SiteMessage>> {
    final BoothRegisterDetailsActivity activity;

    public BoothRegisterSiteMessagesType(BoothRegisterDetailsActivity activity) {
        this.activity = activity;
    }
}
