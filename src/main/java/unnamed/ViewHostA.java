package unnamed;

/**
 * A view part handed to TooltipWindow's scheduled form (mode 1).
 */
public interface ViewHostA {
}
