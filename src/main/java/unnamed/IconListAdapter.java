package unnamed;

/**
 * Base of the icon lists whose rows are ImageViewHolder2s (an icon and its title); the rows' data
 * and layout come with the subclass.
 */
public abstract class IconListAdapter extends BaseAdapter<IconItemViewHolder> {
}
