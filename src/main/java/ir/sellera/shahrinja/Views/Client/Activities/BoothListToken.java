package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Booth;

import java.util.List;

/**
 * A TypeToken subclass used for parsing a list of Booth objects during JSON deserialization.
 * This token allows Gson to properly handle generic List<Booth> type parsing, which would otherwise
 * be lost due to Java's type erasure.
 */
class BoothListToken extends TypeToken<List<Booth>> {
    private final BoothsActivity activity;

    /**
     * The activity is only stored here. The List<Booth> type is captured by the superclass
     * declaration alone.
     */
    BoothListToken(BoothsActivity activity) {
        this.activity = activity;
    }
}
