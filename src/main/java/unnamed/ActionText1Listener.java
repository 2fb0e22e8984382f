package unnamed;

/**
 * Told when action text 1 of the devtools Toolbar is tapped.
 */
public interface ActionText1Listener {
    void onClick();
}
