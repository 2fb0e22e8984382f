/*
 * Stand-in for the bannerslider library's slide-click listener, under the name the app's
 * listeners implement.
 */
package unnamed;

/**
 * Told the position (0 to count - 1) of the slide that was tapped.
 */
public interface IndexListener {
    void onIndexChanged(int position);
}
