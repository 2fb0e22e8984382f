package unnamed;

import java.math.BigInteger;

/**
 * Holds only the shared NONE constant; loading the class runs the static block.
 */
public abstract class LangConstants {
    public static final int NONE = 0;

    // The values are computed but not kept
    static {
        new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
        Math.log(10d);
        Math.log(2d);
    }

}
