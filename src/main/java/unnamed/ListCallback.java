package unnamed;

/**
 * The {@link ItemPresenter} of a home screen's item list: told the action chosen on a row.
 */
public interface ListCallback extends ItemPresenter {
}
