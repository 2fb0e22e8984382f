package unnamed;

/**
 * A point in chart values (x, y as doubles), as MapTransformHolder maps it from screen pixels.
 */
public class PointD {
    public double x;
    public double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static PointD obtain(double x, double y) {
        return new PointD(x, y);
    }

    @Override
    public String toString() {
        return "PointD, x: " + this.x + ", y: " + this.y;
    }
}
