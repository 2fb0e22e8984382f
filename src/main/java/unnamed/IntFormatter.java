package unnamed;

/**
 * SalesFormatter under the name the booth statistics chart uses: values as whole numbers grouped
 * by thousands.
 */
public class IntFormatter extends SalesFormatter {
    public IntFormatter(int type) {
        super(type);
    }
}
