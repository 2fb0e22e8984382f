package unnamed;

/**
 * Listener set with Toolbar.setOnActionIcon4Click; ToolbarClickListener reads it as an
 * ActionIcon4Listener and calls onClick when the icon is tapped.
 */
public interface ActionIcon4ClickListener extends ActionIcon4Listener {
}
