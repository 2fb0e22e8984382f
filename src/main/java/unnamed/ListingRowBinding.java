package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * The views of a row of the user's own listings (ads, experts): image, title, id, views, price,
 * register date, city, remaining time, status and the action bar with its button; of a row of a
 * booth's products; and of a row of the experts' home list (avatar, name, title). Looked up once; a missing view fails at once with
 * its name.
 */
public final class ListingRowBinding {
    public ImageView imageView;
    public ImageView avatarImage;
    public TextView titleText;
    public TextView idText;
    public TextView viewsText;
    public TextView priceText;
    public TextView registerDateText;
    public TextView cityText;
    public TextView remainingTimeText;
    public TextView statusText;
    public LinearLayout actionsLayout;
    public TextView actionButton;
    public ImageView avatarView;
    public TextView nameView;
    public TextView titleView;

    private ListingRowBinding() {
    }

    /**
     * A row of the user's listings; withPrice for the ads' row, which shows a price.
     */
    public static ListingRowBinding bindListing(View root, boolean withPrice) {
        ListingRowBinding binding = new ListingRowBinding();
        binding.actionButton = require(root, R.id.actionText);
        binding.imageView = require(root, R.id.image);
        binding.avatarImage = binding.imageView;
        binding.actionsLayout = require(root, R.id.actionsLayout);
        binding.cityText = require(root, R.id.cityText);
        binding.idText = require(root, R.id.idText);
        binding.registerDateText = require(root, R.id.dateText);
        if (withPrice) {
            binding.priceText = require(root, R.id.priceText);
        }
        binding.remainingTimeText = require(root, R.id.remainingText);
        binding.statusText = require(root, R.id.statusText);
        binding.titleText = require(root, R.id.titleView);
        binding.viewsText = require(root, R.id.viewsText);
        return binding;
    }

    /**
     * A row of a booth's products list (ProductsAdapter): image, title, price, status and the
     * quick edit button.
     */
    public static ListingRowBinding bindProduct(View root) {
        ListingRowBinding binding = new ListingRowBinding();
        binding.imageView = require(root, R.id.image);
        binding.titleText = require(root, R.id.titleView);
        binding.priceText = require(root, R.id.priceText);
        binding.statusText = require(root, R.id.statusText);
        binding.actionButton = require(root, R.id.actionText);
        return binding;
    }

    /**
     * A row of the experts' home list.
     */
    public static ListingRowBinding bindHome(View root) {
        ListingRowBinding binding = new ListingRowBinding();
        binding.avatarView = require(root, R.id.image);
        binding.nameView = require(root, R.id.nameText);
        binding.titleView = require(root, R.id.titleView);
        return binding;
    }

    private static <T extends View> T require(View root, int id) {
        T view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
