package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of the booths home list: logo, title and the booth's product images.
 */
public final class BoothViewHolder extends BaseViewHolder {
    public final ItemAdapter adapter;
    public final Binding binding;
    /**
     * The adapter of the product images, made anew on each bind.
     */
    public ItemAdapter imagesAdapter;

    public BoothViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final ShapeableImageView logoView;
        public final TextView titleView;
        public final RecyclerView recyclerView;

        Binding(View view) {
            logoView = requireView(view, R.id.logoImage);
            titleView = requireView(view, R.id.titleView);
            recyclerView = requireView(view, R.id.imageList);
        }

        /**
         * The view with this id below the row's root; a missing one is named in the exception.
         */
        private static <T extends View> T requireView(View view, int id) {
            T child = ViewFinder.findChildViewById(view, id);
            if (child == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            return child;
        }
    }
}
