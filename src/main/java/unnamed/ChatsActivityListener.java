package unnamed;

/**
 * Marks the chats screen that the chat users' adapter is given as its host.
 */
public interface ChatsActivityListener {
}
