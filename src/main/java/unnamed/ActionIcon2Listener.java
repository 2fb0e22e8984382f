package unnamed;

/**
 * Told when action icon 2 of the devtools Toolbar is tapped.
 */
public interface ActionIcon2Listener {
    void onClick();
}
