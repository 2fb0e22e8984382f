/*
 * Gives the base a ThreadPool built with 7 when mode is 1, otherwise with 6.
 */
package unnamed;

public final class ModeWrapper extends ModeSourceBase {
    public ModeWrapper(int mode) {
        super(new ThreadPool(mode != 1 ? 6 : 7));
    }
}
