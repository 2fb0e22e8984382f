package unnamed;

import android.view.View;
import android.widget.ImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of the clinics home list: avatar, name and title.
 */
public final class ClinicViewHolder extends BaseViewHolder {
    public final ItemAdapter adapter;
    public final Binding binding;

    public ClinicViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final ImageView avatarView;
        public final TextView nameView;
        public final TextView titleView;

        Binding(View view) {
            avatarView = requireView(view, R.id.image);
            nameView = requireView(view, R.id.nameText);
            titleView = requireView(view, R.id.titleView);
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
