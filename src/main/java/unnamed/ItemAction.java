package unnamed;

/**
 * An Mp4Atom that pairs its int with a TsPacketReader.
 */
public final class ItemAction extends Mp4Atom {
    public final TsPacketReader action;

    public ItemAction(int i, TsPacketReader tsPacketReader) {
        super(i);
        this.action = tsPacketReader;
    }
}
