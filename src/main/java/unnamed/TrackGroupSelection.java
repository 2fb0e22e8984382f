/*
 * Holds a read-only list of track groups, with equality and hash taken from that list alone.
 * hasSelectedTrackOfType tells whether some group of the given type has at least one selected
 * track. toBundle stores the groups as a parcelable list under the key built from field 0 in base
 * 36.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class TrackGroupSelection
        implements BundleConvertible {

    public final ReadOnlyList groups;

    public TrackGroupSelection(List groups) {
        this.groups = ReadOnlyList.copyOf(groups);
    }

    @Override
    public int hashCode() {
        return groups.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final TrackGroupSelection other = (TrackGroupSelection) obj;
        return groups.equals(other.groups);
    }

    public boolean hasSelectedTrackOfType(int trackType) {
        for (int i = 0; i < groups.size(); i++) {
            final TrackGroupInfo group = (TrackGroupInfo) groups.get(i);
            boolean anySelected = false;
            // A group matches only with at least one true flag and the requested type; for
            // example, flags {false, true} on a type 2 group match a query for 2, and an empty
            // flag array never matches.
            for (boolean isSelected : group.trackSelected) {
                if (isSelected) {
                    anySelected = true;
                    break;
                }
            }
            if (anySelected
                    && group.trackGroup.type == trackType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(
                Integer.toString(FIELD_TRACK_GROUPS, Character.MAX_RADIX), ActionBarBase.toBundleArrayList(groups));
        return bundle;
    }

    public static final TrackGroupSelection EMPTY = new TrackGroupSelection(RegularReadOnlyList.EMPTY);
    private static final int FIELD_TRACK_GROUPS = 0;
}
