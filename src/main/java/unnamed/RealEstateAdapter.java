package unnamed;

/**
 * Base of the lists whose rows are RealEstateViewHolders (image, basket count, discount, prices and
 * title); the rows' data and layout come with the subclass.
 */
public abstract class RealEstateAdapter extends BaseAdapter<RealEstateViewHolder> {
}
