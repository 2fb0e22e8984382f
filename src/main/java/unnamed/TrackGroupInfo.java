/*
 * Immutable value describing a group of track indices with a length and type, compared by value
 * and convertible to a Bundle. The constructor copies and sorts the tracks, so equality and
 * hashing ignore the order the caller passed them in.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

public final class TrackGroupInfo implements BundleSerializable {
    public static final BundleCreator CREATOR = BundleCreator.TRACK_GROUP_INFO;
    public final int length;
    public final int type;
    public final int[] tracks;

    public TrackGroupInfo(int length, int[] tracks, int type) {
        this.length = length;
        // The copy keeps the caller's array unsorted and unaffected by this object; a null array
        // throws NullPointerException.
        int[] copiedTracks = Arrays.copyOf(tracks, tracks.length);
        this.tracks = copiedTracks;
        this.type = type;
        Arrays.sort(copiedTracks);
    }

    public static String keyForField(int field) {
        // Bundle keys are the field number written in base 36, so fields 0, 1 and 2 use the keys
        // "0", "1" and "2".
        return Integer.toString(field, 36);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            Class<?> cls1 = o.getClass();
            // Only the exact class can be equal, after which all three fields must match.
            if (TrackGroupInfo.class == cls1) {
                TrackGroupInfo other = (TrackGroupInfo) o;

                return this.length == other.length
                        && Arrays.equals(this.tracks, other.tracks)
                        && this.type == other.type;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in the same order equals compares them; length 2, tracks hash h and
        // type 1 give (62 + h) * 31 + 1.
        int hash = (this.length * 31) + Arrays.hashCode(this.tracks);
        return (hash * 31) + this.type;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyForField(0), length);
        bundle.putIntArray(keyForField(1), tracks);
        bundle.putInt(keyForField(2), type);
        return bundle;
    }
}
