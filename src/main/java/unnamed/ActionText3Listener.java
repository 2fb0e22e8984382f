package unnamed;

/**
 * Told when action text 3 of the devtools Toolbar is tapped.
 */
public interface ActionText3Listener {
    void onClick();
}
