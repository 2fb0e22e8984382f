package unnamed;

/**
 * The helper field of BoothsManageActivity; the screen keeps no state in it.
 */
public final class BoothsManageHelper {
}
