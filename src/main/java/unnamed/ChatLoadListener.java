package unnamed;

/**
 * The chat room's {@link ChatMessageListener}.
 */
public interface ChatLoadListener extends ChatMessageListener {
}
