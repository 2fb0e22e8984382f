package unnamed;

/**
 * Told when action icon 1 of the devtools Toolbar is tapped.
 */
public interface ActionIcon1Listener {
    void onClick();
}
