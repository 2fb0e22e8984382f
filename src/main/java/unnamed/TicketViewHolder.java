package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of the tickets list: title, date, text, kind and state.
 */
public final class TicketViewHolder extends BaseViewHolder {
    public final ItemAdapter adapter;
    public final Binding binding;

    public TicketViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final TextView titleView;
        public final TextView dateView;
        public final TextView descriptionView;
        public final TextView typeView;
        public final TextView statusView;

        Binding(View view) {
            titleView = requireView(view, R.id.titleView);
            dateView = requireView(view, R.id.dateText);
            descriptionView = requireView(view, R.id.descriptionView);
            typeView = requireView(view, R.id.typeView);
            statusView = requireView(view, R.id.statusText);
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
