package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * An Mp4Atom that pairs its int with a ParsableByteArray.
 */
public final class ItemAction extends Mp4Atom {
    public final ParsableByteArray action;

    public ItemAction(int i, ParsableByteArray tsPacketReader) {
        super(i);
        this.action = tsPacketReader;
    }
}
