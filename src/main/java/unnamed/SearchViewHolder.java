package unnamed;

import android.view.View;
import android.widget.ImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of the search results: image, title, description and kind.
 */
public final class SearchViewHolder extends BaseViewHolder {
    public final ItemAdapter adapter;
    public final Binding binding;

    public SearchViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final ImageView imageView;
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView typeView;

        Binding(View view) {
            imageView = requireView(view, R.id.image);
            titleView = requireView(view, R.id.titleView);
            descriptionView = requireView(view, R.id.descriptionView);
            typeView = requireView(view, R.id.typeView);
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
