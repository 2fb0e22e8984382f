/*
 * A TracksBase over an empty item list.
 */
package unnamed;

public final class EmptyTracks extends TracksBase {
	public EmptyTracks() {
		super(ItemLists.empty());
	}
}
