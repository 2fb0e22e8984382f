package unnamed;

/**
 * One level of a cascading menu that is on screen, with the window that shows it.
 */
public class ShownMenu {
    public final PopupListController window;

    public ShownMenu(PopupListController window) {
        this.window = window;
    }
}
