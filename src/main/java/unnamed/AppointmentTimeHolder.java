package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A free time of an appointment day; a click books it.
 */
public final class AppointmentTimeHolder extends BaseViewHolder {
    public final ProductAdapter adapter;
    public final Binding binding;

    public AppointmentTimeHolder(ProductAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final TextView timeText;

        Binding(View view) {
            timeText = requireView(view, R.id.timerText);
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
