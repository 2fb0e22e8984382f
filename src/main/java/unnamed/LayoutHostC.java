package unnamed;

/**
 * A layout part handed to TooltipWindow's scheduled form (mode 1).
 */
public interface LayoutHostC {
}
