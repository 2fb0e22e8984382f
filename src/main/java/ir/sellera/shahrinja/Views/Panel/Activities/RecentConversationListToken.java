/*
 * Gson TypeToken subclass that fixes List<RecentConversation> against erasure for deserialization;
 * it stores a ChatsActivity that this class never reads.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.RecentConversation;

import java.util.List;

class RecentConversationListToken extends TypeToken<List<RecentConversation>> {
    public final ChatsActivity activity;

    public RecentConversationListToken(ChatsActivity activity){
        this.activity=activity;
    }
}
