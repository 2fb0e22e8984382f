package unnamed;

/**
 * The {@link ItemActionListener} of the works list: a tap on a row opens that work.
 */
public interface WorkItemListener extends ItemActionListener {
}
