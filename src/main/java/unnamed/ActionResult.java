package unnamed;

/**
 * The choice a selection dialog hands back: an {@link ItemModel} under the name its listeners use.
 */
public class ActionResult extends ItemModel {

    public ActionResult() {
    }

    public ActionResult(int id, String title) {
        super(id, title);
    }
}
