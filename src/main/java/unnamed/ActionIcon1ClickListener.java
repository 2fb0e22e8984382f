package unnamed;

/**
 * Listener set with Toolbar.setOnActionIcon1Click; ToolbarClickListener reads it as an
 * ActionIcon1Listener and calls onClick when the icon is tapped.
 */
public interface ActionIcon1ClickListener extends ActionIcon1Listener {
}
