package unnamed;

/**
 * Listener set with Toolbar.setOnActionIcon3Click; ToolbarClickListener reads it as an
 * ActionIcon3Listener and calls onClick when the icon is tapped.
 */
public interface ActionIcon3ClickListener extends ActionIcon3Listener {
}
