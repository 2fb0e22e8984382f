package unnamed;

/**
 * Maps the input linearly onto the range 0.4 to 1.0.
 */
public final class ScaledInterpolator
        extends ProgressInterpolator {

    @Override
    public float getInterpolation(float input) {
        // For example, 0 gives 0.4, 0.5 gives 0.7 and 1 gives 1.0.
        return input * .6f + .4f;
    }

}
