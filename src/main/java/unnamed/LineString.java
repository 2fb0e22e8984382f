/*
 * Geometry made of an ordered coordinate sequence, with either zero or at least two points. It
 * orders and compares lines point by point and computes their bounding envelope.
 */
package unnamed;

public class LineString extends Geometry {
    public CoordinateSequence coordinates;

    public LineString(CoordinateSequence coordinates, PrecisionModel precisionModel) {
        super(precisionModel);
        // A null sequence becomes an empty one, so the length check below and every later method
        // can read points without a null check.
        if (coordinates == null) {
            coordinates = new CoordinateSequence(new Coordinate[0]);
        }
        if (coordinates.points.length == 1) {
            throw new IllegalArgumentException(
                    "Invalid number of points in LineString (found " + coordinates.points.length + " - must be 0 or >= 2)");
        }
        this.coordinates = coordinates;
    }

    @Override
    public final int compareTo2(Object o) {
        LineString other = (LineString)o;
        int i = 0;
        int j = 0;
        // Compares lexicographically, pair by pair. For [(0,0),(1,1)] against [(0,0),(2,0)], the
        // second points decide the result. If one line is a prefix of the other, the longer line
        // sorts after it.
        while (i < this.coordinates.points.length && j < other.coordinates.points.length) {
            int comparison = this.coordinates.points[i].compareTo(other.coordinates.points[j]);
            if (comparison != 0) {
                return comparison;
            }
            ++i;
            ++j;
        }
        if (i < this.coordinates.points.length) {
            return 1;
        }
        if (j < other.coordinates.points.length) {
            return -1;
        }
        return 0;
    }

    @Override
    public final boolean equals2(Geometry o) {
        if (!(o instanceof LineString)) {
            return false;
        }
        LineString other = (LineString)o;
        // Lines of different lengths are unequal without any point comparison. Points are
        // otherwise matched at the same index using Coordinate.equals.
        if (this.coordinates.points.length != other.coordinates.points.length) {
            return false;
        }
        for (int i = 0; i < this.coordinates.points.length; ++i) {
            if (this.coordinates.points[i].equals(other.coordinates.points[i])) continue;
            return false;
        }
        return true;
    }

    @Override
    public final Object clone() {
        LineString clone = (LineString)super.clone();
        // Replaces the sequence reference that super.clone() copied with a clone of the sequence,
        // so the two lines do not hold the same sequence object.
        clone.coordinates = (CoordinateSequence)this.coordinates.clone();
        return clone;
    }

    @Override
    public final Envelope getEnvelope() {
        if (this.isEmpty()) {
            return new Envelope();
        }
        Envelope envelope = new Envelope();
        // grow the bounding box to cover every point
        for (int i = 0; i < this.coordinates.points.length; ++i) {
            Coordinate point = this.coordinates.points[i];
            double x = point.x;
            double y = point.y;
            // The first point seeds all four bounds. For points (1,5) and (3,2), this gives minX
            // 1, maxX 3, minY 2 and maxY 5.
            if (envelope.isNull()) {
                envelope.minX = x;
                envelope.maxX = x;
                envelope.minY = y;
                envelope.maxY = y;
            } else {
                if (x < envelope.minX) {
                    envelope.minX = x;
                }
                if (x > envelope.maxX) {
                    envelope.maxX = x;
                }
                if (y < envelope.minY) {
                    envelope.minY = y;
                }
                if (y > envelope.maxY) {
                    envelope.maxY = y;
                }
            }
        }
        return envelope;
    }

    @Override
    public final Coordinate[] getCoordinates() {
        // Returns the internal array itself, so changes a caller makes to it change this line.
        return this.coordinates.points;
    }

    @Override
    public final int getNumPoints() {
        return this.coordinates.points.length;
    }

    @Override
    public final boolean isEmpty() {
        return this.coordinates.points.length == 0;
    }
}
