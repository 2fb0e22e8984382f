/*
 * Pairs one chat with a count of its unread messages, filled in through setters after the
 * no-argument constructor; chat stays null until setChat runs.
 */
package ir.sellera.shahrinja.Models;

import java.util.Map;

import unnamed.ModelConvertible;

public class RecentConversation implements ModelConvertible {

    private Chat chat;
    /**
     * Starts at 0; any value, negative included, is stored as given.
     */
    private int unReadCount;


    public RecentConversation() {}




    public Chat getChat() {
        return chat;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getInfoForShare() {
        return "";
    }
    @Override
    public Map toMapString() {
        return null;
    }

    public Map toMapDataPart() {
        return null;
    }

}
