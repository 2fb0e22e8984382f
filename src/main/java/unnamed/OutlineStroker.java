/*
 * Builds the outline of a stroked polyline from points fed to addPoint, which slide through
 * prevPoint, currPoint and nextPoint. Each call offsets the incoming and outgoing segments by
 * halfWidth to one side. It then emits join vertices into pathBuilder: a rounded arc, the crossing
 * of the two offset lines, or two interpolated points, depending on how the turn relates to side.
 * addSegment emits a round cap at a segment's far end. Vertices added inline are snapped by the
 * rounding model and skipped when they lie within minVertexDistance of the last one. currPoint and
 * nextPoint must be set before the first addPoint.
 */
package unnamed;

import java.util.Objects;

public final class OutlineStroker {

  public RoundingModel sink;
  public double halfWidth;
  public int maxJoinSteps;
  public double arcStep;
  public Segment currOffset;
  public Segment prevOffset;
  public Segment leftOffset;
  public Segment rightOffset;
  /**
   * Side 1 offsets along the direction rotated a quarter turn counter-clockwise, and any other
   * value offsets the opposite way. addPoint also tests it against 1 and 2.
   */
  public int side;
  public Vertex prevPoint;
  public Vertex currPoint;
  public Vertex nextPoint;

  public VertexList pathBuilder;
  public StrokeConfig config;
  public LineCrossingFinder intersector;

  public OutlineStroker(RoundingModel roundingModel, StrokeConfig strokeConfig, double width) {
    this.maxJoinSteps = 1;
    this.halfWidth = 0.0D;
    this.prevOffset = new Segment();
    this.currOffset = new Segment();
    this.leftOffset = new Segment();
    this.rightOffset = new Segment();
    this.side = 0;
    this.sink = roundingModel;
    this.config = strokeConfig;
    this.intersector = new LineCrossingFinder();
    Objects.requireNonNull(strokeConfig);
    // Arc vertices are spaced about π/16 apart, so a half turn gets 16 steps.
    this.arcStep = (1.5707963267948966D / 8);
    this.maxJoinSteps = 80;
    this.halfWidth = width;

    Math.cos(arcStep / 2.0);

    pathBuilder = new VertexList();
    pathBuilder.rounding = sink;
    // A vertex closer than a millionth of the width to the previous one is dropped; a width of 2
    // gives a limit of 2e-6.
    pathBuilder.minVertexDistance = (width * 1e-06);
  }

  /**
   * Shifts both ends of seg by halfWidth, perpendicular to it, and writes them into ret. For
   * example, seg (0,0)-(10,0) with side 1 and halfWidth 2 gives l 10, ldx 2 and ldy 0, so ret is
   * (0,2)-(10,2). A zero-length segment divides 0 by 0 and yields NaN coordinates.
   */
  public static void offsetSegment(Segment seg, int side, double halfWidth,
      Segment ret) {
    int s = side == 1 ? 1 : -1;

    double dx = seg.end.x - seg.start.x;
    double dy = seg.end.y - seg.start.y;

    double l = Math.sqrt(dx * dx + dy * dy);

    double ldx = s * halfWidth * dx / l;
    double ldy = s * halfWidth * dy / l;

    ret.start.x = (seg.start.x - ldy);
    ret.start.y = (seg.start.y + ldx);
    ret.end.x = (seg.end.x - ldy);
    ret.end.y = (seg.end.y + ldx);
  }

  public final void addArc(Vertex center, double precedingAngle, double startAngle, int type,
      double r) {
    int side = type == -1 ? -1 : 1;

    double angle = Math.abs(precedingAngle - startAngle);
    // The sweep is split into equal steps, rounded to the nearest count. For example, a sweep of π
    // gives n 16 and steps of π/16; a sweep under half a step gives n 0 and emits nothing. Type -1
    // moves toward lower angles and any other type toward higher ones.
    int n = (int) ((angle / arcStep) + 0.5);

    if (n < 1) {
      return;
    }

    double a = angle / n;

    // The loop stops before a0 reaches the full sweep, so the point at the end angle is left to
    // the caller.
    for (double a0 = 0.0; a0 < angle; a0 += a) {
      double th = precedingAngle + side * a0;
      double x = center.x + Math.cos(th) * r;
      double y = center.y + Math.sin(th) * r;

      VertexList p = pathBuilder;
      Vertex lPoint = new Vertex(x, y, Double.NaN);
      p.rounding.snap(lPoint);
      boolean closeEnough = false;
      if ((p.points.size() >= 1) && (lPoint.distance((Vertex) p.points.get(p.points.size() - 1)) < p.minVertexDistance)) {
        closeEnough = true;
      }
      if (!closeEnough) {
        p.points.add(lPoint);
      }
    }
  }

  public final void addJoin(Vertex mid, Vertex prev, Vertex next, int type,
      double r) {
    // Adjusts th0 by a full turn so that the sweep runs the requested way. For type -1, th0 is
    // raised until it exceeds th1; for example, th0 0 and th1 π/2 become 2π, giving a decreasing
    // sweep of 3π/2. For any other type, th0 is lowered until it is below th1.
    double th0 = Math.atan2(prev.y - mid.y, prev.x - mid.x);
    double th1 = Math.atan2(next.y - mid.y, next.x - mid.x);
    if (type == -1) {

      if (th0 <= th1) {
        th0 += 6.283185307179586D;
      }
    } else if (th0 >= th1) {
      th0 -= 6.283185307179586D;
    }

    // prev and next are added around the arc so that the join starts and ends exactly on the
    // offset points.
    pathBuilder.add(prev);
    addArc(mid, th0, th1, type, r);
    pathBuilder.add(next);
  }

  /**
   * Emits a round cap at nextPoint. Of the offset points computed below, only the two end points
   * are used: the left end, then a half circle, then the right end.
   */
  public final void addSegment(Vertex midPoint, Vertex nextPoint) {
    Segment start = new Segment(midPoint, nextPoint);
    Vertex leftStart = new Vertex(), leftEnd = new Vertex();

    double leftDX = start.end.x - start.start.x;
    double leftDY = start.end.y - start.start.y;

    double leftLen = Math.sqrt(leftDX * leftDX + leftDY * leftDY);

    double leftNX = 1 * halfWidth * leftDX / leftLen;
    double leftNY = 1 * halfWidth * leftDY / leftLen;

    leftStart.x = (start.start.x - leftNY);
    leftStart.y = (start.start.y + leftNX);
    leftEnd.x = (start.end.x - leftNY);
    leftEnd.y = (start.end.y + leftNX);

    Vertex rightStart = new Vertex(), rightEnd = new Vertex();

    double rightDX = start.end.x - start.start.x;
    double rightDY = start.end.y - start.start.y;

    double rightLen = Math.sqrt(rightDX * rightDX + rightDY * rightDY);

    double rightNX = -1 * halfWidth * rightDX / rightLen;
    double rightNY = -1 * halfWidth * rightDY / rightLen;

    rightStart.x = (start.start.x - rightNY);
    rightStart.y = (start.start.y + rightNX);
    rightEnd.x = (start.end.x - rightNY);
    rightEnd.y = (start.end.y + rightNX);
    // These are the angles of the two offset ends seen from nextPoint. Sweeping down from th0 by π
    // with type -1 passes through the direction of travel, so the cap bulges forward. For travel
    // along +x it runs from π/2 through 0 to -π/2 in 16 steps.
    double th0 = Math.atan2(nextPoint.y - midPoint.y, nextPoint.x - midPoint.x) + 1.5707963267948966d;

    double th1 = Math.atan2(nextPoint.y - midPoint.y, nextPoint.x - midPoint.x) - 1.5707963267948966d;

    Objects.requireNonNull(config);
    pathBuilder.add(leftEnd);
    addArc(nextPoint, th0, th1, -1, halfWidth);
    pathBuilder.add(rightEnd);
  }

  public final void addPoint(Vertex newPoint, boolean isCorner) {
    int cross;
    boolean innerBend;

    // Shifts the window of three points. prevPoint is read right after this shift, so it must
    // already hold a point.
    prevPoint = currPoint;
    currPoint = nextPoint;
    nextPoint = newPoint;

    currOffset.start.x = prevPoint.x;
    currOffset.start.y = prevPoint.y;
    currOffset.end.x = currPoint.x;
    currOffset.end.y = currPoint.y;

    // leftOffset receives the offset of the incoming segment, prev to curr, and rightOffset
    // receives the outgoing segment, curr to next, both on the same side.
    offsetSegment(currOffset, side, halfWidth, leftOffset);

    prevOffset.start.x = currPoint.x;
    prevOffset.start.y = currPoint.y;
    prevOffset.end.x = nextPoint.x;
    prevOffset.end.y = nextPoint.y;

    offsetSegment(prevOffset, side, halfWidth, rightOffset);
    // A repeated point adds no vertices, although the window and both offsets have already moved.
    if (currPoint.equals(nextPoint)) {
      return;
    }
    // innerBend is true when the orientation is -1 with side 1 or 1 with side 2. Any other side
    // value never sets it.
    cross = GeometryMath.orientation(prevPoint, currPoint, nextPoint);

    innerBend = (cross == -1 && side == 1) || (cross == 1 && side == 2);
    // For collinear points, a type -1 round join is drawn only when the finder reports two or more
    // intersections between the two segments. Otherwise nothing is added.
    if (cross == 0) {
      intersector.compute(prevPoint, currPoint, currPoint, nextPoint);
      if (intersector.intersectionCount >= 2) {
        Objects.requireNonNull(config);
        Objects.requireNonNull(config);
        addJoin(currPoint, leftOffset.end, rightOffset.start, -1, halfWidth);
      }

    } else if (innerBend) {
      // Offset ends within a thousandth of halfWidth count as one point; for example, halfWidth 5
      // gives a tolerance of 0.005.
      if (leftOffset.end.distance(rightOffset.start) < halfWidth * 0.001) {
        pathBuilder.add(leftOffset.end);
      } else {
        Objects.requireNonNull(config);
        Objects.requireNonNull(config);
        // A corner also adds the incoming offset end before the join, and the outgoing start is
        // added once more after it.
        if (isCorner) {
          pathBuilder.add(leftOffset.end);
        }
        addJoin(currPoint, leftOffset.end, rightOffset.start, cross, halfWidth);
        pathBuilder.add(rightOffset.start);
      }
    } else {
      // If the two offset segments cross, their first crossing point alone forms the join.
      intersector.compute(leftOffset.start, leftOffset.end, rightOffset.start, rightOffset.end);
      if (intersector.hasIntersection()) {
        Vertex pt = ((Vertex[]) intersector.points)[0];
        pathBuilder.add(pt);
      } else {
        if (leftOffset.end.distance(rightOffset.start) < halfWidth * 0.001) {
          pathBuilder.add(leftOffset.end);
        } else {
          pathBuilder.add(leftOffset.end);

          // Each point sits n/(n+1) of the way from currPoint toward an offset end. With n 80 that
          // is 80/81 of halfWidth, just inside the offset line, which cuts the corner slightly.
          int n = maxJoinSteps;
          if (n > 0) {
            double x = n * leftOffset.end.x + currPoint.x;
            double y = n * leftOffset.end.y + currPoint.y;
            x /= (n + 1);
            y /= (n + 1);

            VertexList p = pathBuilder;
            Objects.requireNonNull(p);
            Vertex lPoint = new Vertex(x, y, Double.NaN);
            p.rounding.snap(lPoint);
            boolean closeEnough = false;
            if ((p.points.size() >= 1) && (lPoint.distance((Vertex) p.points.get(p.points.size() - 1)) < p.minVertexDistance)) {
              closeEnough = true;
            }
            if (!closeEnough) {
              p.points.add(lPoint);
            }
            x = n * rightOffset.start.x + currPoint.x;
            y = n * rightOffset.start.y + currPoint.y;
            x /= (n + 1);
            y /= (n + 1);

            p = pathBuilder;
            Objects.requireNonNull(p);
            lPoint = new Vertex(x, y, Double.NaN);
            p.rounding.snap(lPoint);
            closeEnough = false;
            if ((p.points.size() >= 1) && (lPoint.distance((Vertex) p.points.get(p.points.size() - 1)) < p.minVertexDistance)) {
              closeEnough = true;
            }
            if (!closeEnough) {
              p.points.add(lPoint);
            }
          } else {
            // With no steps, the join passes through the centre point itself.
            pathBuilder.add(currPoint);
          }

          pathBuilder.add(rightOffset.start);
        }
      }
    }
  }
}
