package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

/**
 * Makes unmodifiable lists from arrays that are filled in place.
 */
public final class ImmutableListFactory {
    private ImmutableListFactory() {
    }

    /**
     * The first count elements of the array, as an unmodifiable list.
     */
    public static ImmutableList create(Object[] elements, int count) {
        return ImmutableList.copyOf(Arrays.copyOf(elements, count));
    }
}
