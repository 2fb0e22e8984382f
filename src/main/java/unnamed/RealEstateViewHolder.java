/*
 * Holds the views of one real estate list item for RealEstateAdapter. The constructor looks up an
 * image, a quantity picker include and four text views in turn, binds the include with
 * PickerBinding and wraps them all in a TooltipWindow. The lookups stop at the first view not
 * found and throw with its resource name, so the item layout must contain all six IDs.
 */
package unnamed;

import ir.sellera.shahrinja.R;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;

public final class RealEstateViewHolder
        extends BaseViewHolder {

    public static final int DEFAULT_MODE = 0;

    public final RealEstateAdapter adapter;
    /**
     * Set only in the constructor once every lookup succeeds, so any holder that was built has it.
     */
    public TooltipWindow binding;

    public RealEstateViewHolder(RealEstateAdapter adapter,
                               View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Looks up every child view; the first missing one is reported by its resource name
        int missingId = R.id.image;
        ShapeableImageView image = (ShapeableImageView) ViewLookup.findChildView(itemView, R.id.image);
        if (image != null) {
            // missingId advances before each lookup, so when the chain stops it names the view
            // just missed; for example, without priceText the message names priceText.
            missingId = R.id.quantityView;
            View includeView = ViewLookup.findChildView(itemView, R.id.quantityView);
            if (includeView != null) {
                PickerBinding include = PickerBinding.bind(includeView);
                missingId = R.id.discountView;
                TextView firstLabel = (TextView) ViewLookup.findChildView(itemView, R.id.discountView);
                if (firstLabel != null) {
                    missingId = R.id.priceText;
                    TextView secondLabel = (TextView) ViewLookup.findChildView(itemView, R.id.priceText);
                    if (secondLabel != null) {
                        missingId = R.id.originalPriceText;
                        TextView thirdLabel = (TextView) ViewLookup.findChildView(itemView, R.id.originalPriceText);
                        if (thirdLabel != null) {
                            missingId = R.id.titleView;
                            TextView fourthLabel = (TextView) ViewLookup.findChildView(itemView, R.id.titleView);
                            if (fourthLabel != null) {
                                // The item root is cast to RelativeLayout here.
                                binding = new TooltipWindow((RelativeLayout) itemView, image, include,
                                        firstLabel, secondLabel, thirdLabel, fourthLabel, 12);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
