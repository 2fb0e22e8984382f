/*
 * Holds an int permutation together with its inverse, and grows it by inserting new elements at
 * random positions, returning a new instance each time.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class RandomPermutation {
    public final int[] inverse;
    public final int[] permutation;
    public final Random random;

    public RandomPermutation(Random random) {
        this(new int[0], random);
    }

    public RandomPermutation(int[] permutation, Random random) {
        this.permutation = permutation;
        this.random = random;
        this.inverse = new int[permutation.length];
        for (int i = 0; i < permutation.length; i++) {
            // Entries must be distinct values from 0 to length-1; a value outside that range
            // throws ArrayIndexOutOfBoundsException, and a duplicate leaves an inverse slot unset.
            this.inverse[permutation[i]] = i;
        }
    }

    public final RandomPermutation addRandomElements(int addedElements) {
        int[] addedIndices = new int[addedElements];
        int[] addedInverse = new int[addedElements];
        for (int i = 0; i < addedElements; i++) {
            addedIndices[i] = this.random.nextInt(this.permutation.length + 1);
            Random random = this.random;
            // Inside-out shuffle: addedInverse ends as a uniformly random ordering of 0 to
            // addedElements-1, which are the values the new elements take.
            int j = random.nextInt(i + 1);
            addedInverse[i] = addedInverse[j];
            addedInverse[j] = i;
        }
        Arrays.sort(addedIndices);
        int[] combinedPermutation = new int[addedElements + this.permutation.length];
        int k = 0;
        int oldI = 0;
        // Merge: a new element goes wherever the next sorted insertion index equals the old
        // position reached, and old values shift up by addedElements; equal indices insert back to
        // back. For [1,0] with one insertion at index 1, the result is [2,0,1].
        for (int i = 0; i < this.permutation.length + addedElements; i++) {
            if (k < addedElements && oldI == addedIndices[k]) {
                combinedPermutation[i] = addedInverse[k];
                k++;
            } else {
                int[] iArr = this.permutation;
                int oldI2 = oldI + 1;
                int j = iArr[oldI];
                combinedPermutation[i] = j;
                if (j >= 0) {
                    combinedPermutation[i] = j + addedElements;
                }
                oldI = oldI2;
            }
        }
        return new RandomPermutation(combinedPermutation, new Random(this.random.nextLong()));
    }
}
