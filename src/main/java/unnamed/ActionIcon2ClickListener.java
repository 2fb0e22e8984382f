package unnamed;

/**
 * Listener set with Toolbar.setOnActionIcon2Click; ToolbarClickListener reads it as an
 * ActionIcon2Listener and calls onClick when the icon is tapped.
 */
public interface ActionIcon2ClickListener extends ActionIcon2Listener {
}
