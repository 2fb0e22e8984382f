/*
 * Wraps the product header's views, built either by bind, which finds all seven views, or by the
 * short constructor, which sets only the booth info and title. With the short constructor,
 * basketLayout and the four price and stock texts stay null, so code using them must check. The
 * two included layouts are bound through their own binding classes.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * Views of a product's header: the basket quantity include, the booth info include, the stock
 * and price texts and the title.
 */
public final class ProductHeaderBinding {
    private final RelativeLayout layoutRoot;
    /**
     * Final because both constructors set it; the other views may be absent.
     */
    public final IncludedLayoutBinding boothLayout;
    public final TextView titleText;
    public PriceBinding basketLayout;
    public TextView statusText;
    public TextView discountText;
    public TextView finalPriceText;
    public TextView priceText;

    /**
     * A header of just the booth info and the title.
     */
    public ProductHeaderBinding(RelativeLayout root, IncludedLayoutBinding boothLayout, TextView titleText) {
        this.layoutRoot = root;
        this.boothLayout = boothLayout;
        this.titleText = titleText;
    }

    public ProductHeaderBinding(RelativeLayout root, PriceBinding basketLayout, IncludedLayoutBinding boothLayout,
                                TextView statusText, TextView discountText, TextView finalPriceText, TextView priceText,
                                TextView titleText) {
        this.layoutRoot = root;
        this.basketLayout = basketLayout;
        this.boothLayout = boothLayout;
        this.statusText = statusText;
        this.discountText = discountText;
        this.finalPriceText = finalPriceText;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return layoutRoot;
    }

    /**
     * Binds the whole product header; the first missing view is named in the exception.
     */
    public static ProductHeaderBinding bind(View view) {
        // id always holds the id being looked up, so the exception at the end names the first
        // missing view.
        int id = R.id.quantityView;
        View quantityView = ViewFinder.findChildViewById(view, id);
        if (quantityView != null) {
            // The quantity include is turned into its own binding before the next lookup.
            PriceBinding basketLayout = PriceBinding.bind(quantityView);
            id = R.id.boothInfoView;
            View boothInfoView = ViewFinder.findChildViewById(view, id);
            if (boothInfoView != null) {
                IncludedLayoutBinding boothLayout = IncludedLayoutBinding.bind(boothInfoView);
                id = R.id.stockText;
                // statusText comes from the stockText id.
                TextView statusText = ViewFinder.findChildViewById(view, id);
                if (statusText != null) {
                    id = R.id.discountView;
                    TextView discountText = ViewFinder.findChildViewById(view, id);
                    if (discountText != null) {
                        id = R.id.priceText;
                        // finalPriceText is read from the priceText id, and priceText below from
                        // originalPriceText.
                        TextView finalPriceText = ViewFinder.findChildViewById(view, id);
                        if (finalPriceText != null) {
                            id = R.id.originalPriceText;
                            TextView priceText = ViewFinder.findChildViewById(view, id);
                            if (priceText != null) {
                                id = R.id.titleView;
                                TextView titleText = ViewFinder.findChildViewById(view, id);
                                if (titleText != null) {
                                    // The root view must be a RelativeLayout or this cast throws.
                                    return new ProductHeaderBinding((RelativeLayout) view, basketLayout, boothLayout,
                                            statusText, discountText, finalPriceText, priceText, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. For example, if quantityView is found but boothInfoView
        // is not, id is R.id.boothInfoView here and that name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
