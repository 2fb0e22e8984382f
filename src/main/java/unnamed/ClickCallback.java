package unnamed;

/**
 * Told that a view was clicked; RatingBox calls it when its "display all" text is tapped.
 */
public interface ClickCallback {
    void onClick();
}
