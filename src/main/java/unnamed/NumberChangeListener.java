package unnamed;

/**
 * Listener type SelectDialogBox.setOnNumberChange takes. SelectDialogBox keeps no number
 * listener, so nothing calls it.
 */
public interface NumberChangeListener {
}
