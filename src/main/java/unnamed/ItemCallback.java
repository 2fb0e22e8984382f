package unnamed;

/**
 * The {@link ItemPresenter} of an ItemListAdapter: told the action chosen on a row.
 */
public interface ItemCallback extends ItemPresenter {
}
