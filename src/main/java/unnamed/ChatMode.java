package unnamed;

/**
 * What the chat room's send button does: add a new message, or save the one being edited.
 */
public enum ChatMode {
    add,
    edit
}
