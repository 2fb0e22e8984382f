package unnamed;

/**
 * Descriptive data of a media item (its title); EMPTY when the item has none.
 */
public class MediaInfo {
    public static final MediaInfo EMPTY = new MediaInfo(null);

    public final CharSequence title;

    public MediaInfo(CharSequence title) {
        this.title = title;
    }
}
