package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Booth;

import java.util.List;

/**
 * Keeps the List<Booth> type at runtime so Gson can read the user's booths.
 */
class BoothsListToken extends TypeToken<List<Booth>> {
    public final BoothsManageActivity activity;

    public BoothsListToken(BoothsManageActivity activity) {
        this.activity = activity;
    }
}
