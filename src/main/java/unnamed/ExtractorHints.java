package unnamed;

/**
 * The growth rule of the candidate arrays that DispatchingCallback fills.
 */
public final class ExtractorHints {

    private ExtractorHints() {
    }

    /**
     * A full array grows by half plus one, or to minCapacity when that is larger: 4 slots become 7,
     * then 11.
     */
    public static int growSize(int oldCapacity, int minCapacity) {
        return Math.max(oldCapacity + (oldCapacity >> 1) + 1, minCapacity);
    }
}
