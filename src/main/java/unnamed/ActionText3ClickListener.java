package unnamed;

/**
 * Listener set with Toolbar.setOnActionText3Click; ToolbarClickListener reads it as an
 * ActionText3Listener and calls onClick when the text is tapped.
 */
public interface ActionText3ClickListener extends ActionText3Listener {
}
