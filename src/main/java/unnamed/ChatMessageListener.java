package unnamed;

/**
 * What MyApp.chatReceiver hands a pushed chat message to: the listener of the chat room that is
 * open (a ChatRoomListener, through ChatLoadListener).
 */
public interface ChatMessageListener {
}
