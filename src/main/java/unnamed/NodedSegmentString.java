/*
 * A line of Coord points with attached user data and a NodeList that records nodes on it.
 * splitAtIntersections adds the line's end points, and the vertices around collapsed segments, as
 * nodes. It then cuts the line into one piece for each pair of consecutive nodes, each piece a new
 * NodedSegmentString with the same user data. toString writes the points as LINESTRING text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

public final class NodedSegmentString {
    public Coord[] points;
    public Object userData;
    /**
     * Built with this line as its owner, so splitAtIntersections reads the points back through
     * builder.owner.
     */
    public NodeList builder = new NodeList(this);


    public NodedSegmentString(Coord[] points, Object userData) {
        this.points = points;
        this.userData = userData;
    }

    /**
     * Splits every line of the collection at its nodes.
     *
     * @param nodedCollection a Collection of NodedSegmentString objects.
     * @return an ArrayList of the resulting lines.
     */
    public static ArrayList splitAtIntersections(Collection nodedCollection) {
        ArrayList splitLineStrings = new ArrayList();

        for (Iterator i = nodedCollection.iterator(); i.hasNext(); ) {
            NodedSegmentString lineString = (NodedSegmentString) i.next();
     
            NodeList builder = lineString.builder;

            Coord[] coordinates = ((NodedSegmentString) builder.owner).points;

            // An empty points array makes coordinates[0] below throw
            // ArrayIndexOutOfBoundsException.
            int lastIntersectingSplitIndex = coordinates.length - 1;

            // The end points are always nodes, so the pieces cover the line from its first point
            // to its last, and the node map has at least one entry for the next() call below.
            builder.add(coordinates[0], 0);
            builder.add(coordinates[lastIntersectingSplitIndex], lastIntersectingSplitIndex);

            ArrayList splitIndexList = new ArrayList();

            int[] splitter = new int[1];

            // nodes at the same point that are one segment apart mark a collapsed segment
            Iterator nodes = ((TreeMap) builder.nodeMap).values().iterator();
            SplitNode previous = (SplitNode) nodes.next();
            while (nodes.hasNext()) {
                SplitNode splitter1 = (SplitNode) nodes.next();
                boolean intersectingPreviousCoordinate = false;
                // Example: two nodes at the same point with segment indexes 2 and 4, the second a
                // vertex, give gap 4 - 2 - 1 = 1, so index 3 is added as a split.
                if (previous.point.isSameAs(splitter1.point)) {
                    int gap = splitter1.segmentIndex - previous.segmentIndex;
                    if (!splitter1.interior) {
                        gap--;
                    }
                    if (gap == 1) {
                        splitter[0] = previous.segmentIndex + 1;
                        intersectingPreviousCoordinate = true;
                    }
                }

                if (intersectingPreviousCoordinate) {
                    splitIndexList.add(new Integer(splitter[0]));
                }
                previous = splitter1;
            }

            // a point equal to the one two places ahead also marks a collapsed segment
            for (int j = 0; j < ((NodedSegmentString) builder.owner).points.length - 2; j ++) {
                Coord splitter2 = ((NodedSegmentString) builder.owner).points[j];
                if (splitter2.isSameAs(((NodedSegmentString) builder.owner).points[j+2])) {
                    splitIndexList.add(new Integer(j + 1));
                }
            }

            for (Iterator j = splitIndexList.iterator(); j.hasNext(); ) {
                int index = ((Integer) j.next()).intValue();
                // These extra nodes are added to the input line's own builder, so the input lines
                // keep them after the call.
                builder.add(((NodedSegmentString) builder.owner).points[index], index);
            }

            Iterator j = ((TreeMap) builder.nodeMap).values().iterator();

            SplitNode last, current;

            for (last = (SplitNode) j.next(); j.hasNext();) {
                current = (SplitNode) j.next();

                // Example: nodes at segment indexes 1 and 3 give 4 points: the start node,
                // vertices 2 and 3, and the end node.
                int size = current.segmentIndex - last.segmentIndex + 2;

                boolean copyLastCoordinate = false;

                Coord lastSegmentStartPoint = ((NodedSegmentString) builder.owner).points[current.segmentIndex];

                // An end node that is a vertex equal to points[current.segmentIndex] is already
                // the last copied vertex, so it is not added again and size drops by one.
                if (!(!current.interior && current.point.isSameAs(lastSegmentStartPoint))) {
                    copyLastCoordinate = true;
                }
                if (!copyLastCoordinate) {
                    size--;
                }

                Coord[] pts = new Coord[size];

                int ipt = 0;
                // Only the first point is a new Coord; the vertices and the end point are the same
                // objects as in the source.
                pts[ipt++] = new Coord(last.point);

                int i2 = last.segmentIndex + 1; // start after last segment

                for (; i2 <= current.segmentIndex; i2 ++) {
                    pts[ipt++] = ((NodedSegmentString) builder.owner).points[i2];
                }

                if (copyLastCoordinate) {
                    pts[ipt++] = current.point;
                }

                NodedSegmentString ls = new NodedSegmentString(pts, ((NodedSegmentString) builder.owner).userData);
                splitLineStrings.add(ls);
                last = current;
            }
        }

        return splitLineStrings;
    }

    public final Coord[] getPoints() {
        return points;
    }

    public final Object getUserData() {
        return userData;
    }

    public final String toString() {
        // Null points print the same as an empty line.
        Coord[] pts = points == null ? new Coord[0] : points;
        StringBuffer buf = new StringBuffer();
        buf.append("LINESTRING ");
        if (pts.length == 0) {
            buf.append(" EMPTY");
        } else {
            buf.append("(");
            for (int i = 0; i < pts.length; i++) {
                if (i > 0) {
                    buf.append(", ");
                }
                buf.append(pts[i].x + " " + pts[i].y);
            }
            buf.append(")");
        }
        return buf.toString();
    }
}
