package unnamed;

/**
 * Told when action icon 3 of the devtools Toolbar is tapped.
 */
public interface ActionIcon3Listener {
    void onClick();
}
