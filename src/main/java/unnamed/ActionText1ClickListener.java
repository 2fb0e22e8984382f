package unnamed;

/**
 * Listener set with Toolbar.setOnActionText1Click; ToolbarClickListener reads it as an
 * ActionText1Listener and calls onClick when the text is tapped.
 */
public interface ActionText1ClickListener extends ActionText1Listener {
}
