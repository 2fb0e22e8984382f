/*
 * Lists two message kinds, chat and date, under lowercase names.
 */
package unnamed;

public enum MessageType {
    chat,
    date;
}
