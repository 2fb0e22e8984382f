/*
 * Holds one chat entry: a Chat, its date kept as plain text, and a MessageType. The no-argument
 * constructor leaves all three fields null until the setters fill them.
 */
package ir.sellera.shahrinja.Models;

import unnamed.MessageType;

public class ChatItem {
    private Chat chat;
    private String date;
    private MessageType type;

    public ChatItem() {
    }

    public ChatItem(MessageType type, Chat chat, String date) {
        this.type = type;
        this.chat = chat;
        this.date = date;
    }

    public Chat getChat() {
        return chat;
    }

    public String getDate() {
        return date;
    }

    public MessageType getType() {
        return type;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setType(MessageType type) {
        this.type = type;
    }
}
