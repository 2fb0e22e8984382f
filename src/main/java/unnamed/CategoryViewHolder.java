package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of the categories list: its title with the sub-category count and the view that opens
 * the sub-categories.
 */
public final class CategoryViewHolder extends BaseViewHolder {
    public final ItemAdapter adapter;
    public final Binding binding;

    public CategoryViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final TextView titleView;
        public final View clickableView;

        Binding(View view) {
            titleView = requireView(view, R.id.titleView);
            clickableView = requireView(view, R.id.clickableView);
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
