package unnamed;

/**
 * Told when action icon 4 of the devtools Toolbar is tapped.
 */
public interface ActionIcon4Listener {
    void onClick();
}
