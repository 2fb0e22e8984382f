package unnamed;

/**
 * Marker type with no members, extended by DataMarker.
 */
public interface MarkerBase {
}
