package unnamed;

/**
 * Listener set with Toolbar.setOnActionText2Click; ToolbarClickListener reads it as an
 * ActionText2Listener and calls onClick when the text is tapped.
 */
public interface ActionText2ClickListener extends ActionText2Listener {
}
