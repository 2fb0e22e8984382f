package unnamed;

/**
 * Marker type with no members, extended by CoroutineElementMarker.
 */
public interface MarkerInterface {
}
