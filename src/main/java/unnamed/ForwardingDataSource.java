/*
 * Passes its delegate unchanged to the base constructor and adds nothing else.
 */
package unnamed;

public final class ForwardingDataSource extends ForwardingSourceBase {
    public ForwardingDataSource(SourceDelegate sourceDelegate) {
        super(sourceDelegate);
    }
}
