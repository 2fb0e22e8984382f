package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * A track format waiting to be reported, with why it was selected (type) and the playback
 * session it belongs to (label).
 */
public class TaggedFormat {
    public final Format format;
    public final int type;
    public final String label;

    public TaggedFormat(Format format, int type, String label) {
        this.format = format;
        this.type = type;
        this.label = label;
    }
}
