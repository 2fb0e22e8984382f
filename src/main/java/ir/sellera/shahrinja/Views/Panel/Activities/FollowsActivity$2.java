/*
 * Gson TypeToken that captures the generic type List<Follower> at runtime for typed parsing, and
 * also holds the owning FollowsActivity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Follower;

import java.util.List;

class FollowsActivity$2 extends TypeToken<List<Follower>> {

    public final FollowsActivity activity;

    public FollowsActivity$2(FollowsActivity activity) {
        super();
        this.activity = activity;
    }
}
