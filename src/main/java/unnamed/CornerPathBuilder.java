/*
 * Builds a closed outline of bounds into a caller's Path from four corners and four straight
 * edges, going clockwise from top-right. The first loop in buildPath fills cornerCurves through
 * each corner's treatment and sets cornerTransforms and edgeTransforms. The second loop walks the
 * corners in order, joining each corner's start point, its curve, then an edge to the next corner.
 * While clipPathEnabled is set, edges that overlap a neighbouring corner are gathered in edgePath
 * and unioned into the result at the end. Each call rewrites every scratch array and Path field,
 * so one instance builds one outline at a time.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.BitSet;
import java.util.Objects;

public final class CornerPathBuilder {
    /**
     * Indexed 0 top-right, 1 bottom-right, 2 bottom-left and 3 top-left, matching the anchor
     * points chosen in buildPath; the same index selects the entries of the two Matrix arrays.
     */
    public final w52[] cornerCurves = new w52[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    /**
     * Each places an edge's local frame at the mapped end point of the corner with the same index,
     * rotated like that corner.
     */
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    /**
     * Holds the bounds rectangle, which is subtracted from an edge when that edge overlaps a
     * corner.
     */
    public final Path clipPath = new Path();
    /**
     * Reused for every edge: it is reset and rebuilt once per pass of the second loop in
     * buildPath.
     */
    public final w52 cornerPath = new w52();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path cornerEdgePath = new Path();
    public final Path scratchPath = new Path();
    /**
     * When false, every edge is appended straight to the result and hasVisibleIntersection is
     * never called.
     */
    public boolean clipPathEnabled = true;

    public CornerPathBuilder() {
        for (int i = 0; i < 4; i++) {
            this.cornerCurves[i] = new w52();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    public final void buildPath(m52 shapeAppearance, float interpolation, RectF bounds, d91 callback, Path path) {
        // The caller's path is cleared, so it ends up holding only this outline.
        path.rewind();
        this.edgePath.rewind();
        this.clipPath.rewind();
        this.clipPath.addRect(bounds, Path.Direction.CW);
        // Corner index i takes its size source from f, g, h or e and its treatment from b, c, d or
        // a, in that order; any other index falls back to the choice for 0.
        for (int cornerIndex = 0; cornerIndex < 4; cornerIndex++) {
            zx cornerPosition;
            switch (cornerIndex) {
                case 1:
                    cornerPosition = shapeAppearance.g;
                    break;
                case 2:
                    cornerPosition = shapeAppearance.h;
                    break;
                case 3:
                    cornerPosition = shapeAppearance.e;
                    break;
                case 0:
                default:
                    cornerPosition = shapeAppearance.f;
                    break;
            }
            lo2 cornerTreatment;
            switch (cornerIndex) {
                case 1:
                    cornerTreatment = shapeAppearance.c;
                    break;
                case 2:
                    cornerTreatment = shapeAppearance.d;
                    break;
                case 3:
                    cornerTreatment = shapeAppearance.a;
                    break;
                case 0:
                default:
                    cornerTreatment = shapeAppearance.b;
                    break;
            }
            w52 currentCorner = this.cornerCurves[cornerIndex];
            Objects.requireNonNull(cornerTreatment);
            // The corner size is measured against bounds and passed with interpolation to the
            // treatment, together with this corner's reused entry.
            float corner = cornerPosition.a(bounds);
            cornerTreatment.z(currentCorner, interpolation, corner);
            // Rotation grows by 90 degrees per corner and wraps, so corners 0, 1, 2 and 3 get 90,
            // 180, 270 and 0 degrees.
            float angle = (cornerIndex + 1) % 4 * 90;
            this.cornerTransforms[cornerIndex].reset();
            float x;
            float y;
            switch (cornerIndex) {
                case 1:
                    x = bounds.right;
                    y = bounds.bottom;
                    break;
                case 2:
                    x = bounds.left;
                    y = bounds.bottom;
                    break;
                case 3:
                    x = bounds.left;
                    y = bounds.top;
                    break;
                case 0:
                default:
                    x = bounds.right;
                    y = bounds.top;
                    break;
            }
            this.tempPoint.set(x, y);
            this.cornerTransforms[cornerIndex].setTranslate(this.tempPoint.x, this.tempPoint.y);
            // Because preRotate follows setTranslate, local geometry is rotated about the origin
            // first and then moved to the bounds corner.
            this.cornerTransforms[cornerIndex].preRotate(angle);
            float[] temp = this.tempPoints;
            w52 top = this.cornerCurves[cornerIndex];
            temp[0] = top.c;
            float[] temp1 = this.tempPoints;
            top = this.cornerCurves[cornerIndex];
            temp1[1] = top.d;
            // The point read from the corner's c and d fields, mapped to view coordinates, becomes
            // the origin of this corner's edge frame.
            this.cornerTransforms[cornerIndex].mapPoints(this.tempPoints);
            this.edgeTransforms[cornerIndex].reset();
            Matrix matrix = this.edgeTransforms[cornerIndex];
            temp1 = this.tempPoints;
            matrix.setTranslate(temp1[0], temp1[1]);
            this.edgeTransforms[cornerIndex].preRotate(angle);
        }
        // This loop relies on every transform from the first loop, because each edge reads the
        // next corner's data as well as its own.
        for (int fromOutside = 0; fromOutside < 4; fromOutside++) {
            float[] temp2 = this.tempPoints;
            w52 top2 = this.cornerCurves[fromOutside];
            temp2[0] = top2.a;
            temp2[1] = top2.b;
            this.cornerTransforms[fromOutside].mapPoints(temp2);
            float[] temp1 = this.tempPoints;
            // Only the first corner starts a subpath; each later corner draws a line from the
            // previous edge's end to its own start point.
            if (fromOutside == 0) {
                path.moveTo(this.tempPoints[0], this.tempPoints[1]);
            } else {
                path.lineTo(temp1[0], this.tempPoints[1]);
            }
            w52 corner = this.cornerCurves[fromOutside];
            Matrix transform = this.cornerTransforms[fromOutside];

            corner.b(transform, path);
            // In the callback's BitSet, bits 0 to 3 belong to corners and bits 4 to 7 to edges;
            // each bit is cleared as the matching value is stored.
            if (callback != null) {
                w52 current = this.cornerCurves[fromOutside];
                Matrix rotatedTransform = this.cornerTransforms[fromOutside];
                BitSet shadowFlags = ((f91) callback.m).o;
                Objects.requireNonNull(current);
                shadowFlags.set(fromOutside, false);
                ((f91) callback.m).m[fromOutside] = current.c(rotatedTransform);
            }
            // Wraps so that corner 3's edge joins back to corner 0.
            int fromInside = (fromOutside + 1) % 4;
            temp2 = this.tempPoints;
            top2 = this.cornerCurves[fromOutside];
            temp2[0] = top2.c;
            temp2[1] = top2.d;
            this.cornerTransforms[fromOutside].mapPoints(temp2);
            temp2 = this.tempPoints2;
            top2 = this.cornerCurves[fromInside];
            temp2[0] = top2.a;
            temp2[1] = top2.b;
            this.cornerTransforms[fromInside].mapPoints(temp2);
            // Edge length is the distance from this corner's mapped end point to the next corner's
            // mapped start point, shortened by 0.001 and floored at 0: points 100 apart give
            // 99.999, and coinciding points give 0.
            float side = (float) Math.hypot(this.tempPoints[0] - this.tempPoints2[0], this.tempPoints[1] - this.tempPoints2[1]) - 0.001f;
            side = Math.max(side, 0.0f);
            temp2 = this.tempPoints;
            top2 = this.cornerCurves[fromOutside];
            temp2[0] = top2.c;
            temp2[1] = top2.d;
            this.cornerTransforms[fromOutside].mapPoints(temp2);
            float boundsPosition;
            float center;
            // Corners 1 and 3 start the bottom and top edges, which run horizontally, so their x
            // coordinate is measured against centerX; the other corners start vertical edges and
            // use y.
            if (fromOutside == 1 || fromOutside == 3) {
                center = bounds.centerX();
                boundsPosition = this.tempPoints[0];
            } else {
                center = bounds.centerY();
                boundsPosition = this.tempPoints[1];
            }
            float outsideDistance = Math.abs(center - boundsPosition);
            this.cornerPath.e(0.0f, 270.0f, 0.0f);
            fb0 treatment;
            switch (fromOutside) {
                case 1:
                    treatment = shapeAppearance.k;
                    break;
                case 2:
                    treatment = shapeAppearance.l;
                    break;
                case 3:
                    treatment = shapeAppearance.i;
                    break;
                case 0:
                default:
                    treatment = shapeAppearance.j;
                    break;
            }
            Objects.requireNonNull(treatment);
            this.cornerPath.d(side, 0.0f);
            this.cornerEdgePath.reset();
            this.cornerPath.b(this.edgeTransforms[fromOutside], this.cornerEdgePath);
            // The edge goes straight into the result unless clipping is on and the edge overlaps
            // the corner it starts from or the next one; an overlapping edge is drawn into
            // edgePath instead.
            if (!this.clipPathEnabled || !this.hasVisibleIntersection(this.cornerEdgePath, fromOutside) && !this.hasVisibleIntersection(this.cornerEdgePath, fromInside)) {
                this.cornerPath.b(this.edgeTransforms[fromOutside], path);
            } else {
                this.cornerEdgePath.op(this.cornerEdgePath, this.clipPath, Path.Op.DIFFERENCE);
                temp1 = this.tempPoints;
                w52 edge = this.cornerPath;
                temp1[0] = edge.a;
                temp1[1] = edge.b;
                this.edgeTransforms[fromOutside].mapPoints(this.tempPoints);
                // moveTo starts a separate subpath, so this edge is not joined to whatever
                // edgePath already holds.
                this.edgePath.moveTo(this.tempPoints[0], this.tempPoints[1]);
                this.cornerPath.b(this.edgeTransforms[fromOutside], this.edgePath);
            }
            if (callback != null) {
                w52 top3 = this.cornerPath;
                Matrix verticalTransform = this.edgeTransforms[fromOutside];
                BitSet shadowFlags = ((f91) callback.m).o;
                Objects.requireNonNull(top3);
                shadowFlags.set(fromOutside + 4, false);
                ((f91) callback.m).n[fromOutside] = top3.c(verticalTransform);
            }
        }
        // edgePath is unioned only when some edge went into it, so the op is skipped when no edge
        // overlapped a corner.
        path.close();
        this.edgePath.close();
        if (!this.edgePath.isEmpty()) {
            path.op(this.edgePath, Path.Op.UNION);
        }
    }

    /**
     * Intersects the given path with the curve of corner cornerOrdinal, placed by its transform,
     * and tests the bounds of what remains. The op overwrites the argument, so in buildPath the
     * second call works on an edge already cut down by the first.
     */
    public final boolean hasVisibleIntersection(Path cornerPath, int cornerOrdinal) {
        this.scratchPath.reset();
        this.cornerCurves[cornerOrdinal].b(this.cornerTransforms[cornerOrdinal], this.scratchPath);
        RectF bounds = new RectF();
        cornerPath.computeBounds(bounds, true);
        this.scratchPath.computeBounds(bounds, true);
        cornerPath.op(this.scratchPath, Path.Op.INTERSECT);
        cornerPath.computeBounds(bounds, true);
        // RectF.isEmpty is true when left >= right or top >= bottom, so any intersection with
        // positive width and height counts as visible.
        return !bounds.isEmpty() || bounds.width() > 1.0f && bounds.height() > 1.0f;
    }

    public final void buildPathSimple(m52 shapeAppearanceModel, float borderLength, RectF pathBounds, Path path) {
        // Passes no callback, so no BitSet bits or stored values are touched.
        this.buildPath(shapeAppearanceModel, borderLength, pathBounds, null, path);
    }
}
