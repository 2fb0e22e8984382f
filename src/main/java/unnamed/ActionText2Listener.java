package unnamed;

/**
 * Told when action text 2 of the devtools Toolbar is tapped.
 */
public interface ActionText2Listener {
    void onClick();
}
