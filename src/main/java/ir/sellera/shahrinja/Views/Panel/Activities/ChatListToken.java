/*
 * Gson TypeToken subclass that fixes the type List<Chat> against erasure; the stored activity is
 * never read here.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Chat;

import java.util.List;

class ChatListToken extends TypeToken<List<Chat>> {
    public final ChatRoomActivity activity;

    public ChatListToken(ChatRoomActivity activity){
        this.activity=activity;
    }
}
