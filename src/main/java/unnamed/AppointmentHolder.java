package unnamed;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of the appointments list: clinic avatar, turn number, clinic, doctor, time, city and state.
 */
public final class AppointmentHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final Binding binding;

    public AppointmentHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final ShapeableImageView avatar;
        public final TextView orderNumber;
        public final TextView clinicTitle;
        public final TextView userName;
        public final TextView givenTime;
        public final TextView city;
        public final TextView status;

        Binding(View view) {
            avatar = requireView(view, R.id.image);
            orderNumber = requireView(view, R.id.orderIdText);
            clinicTitle = requireView(view, R.id.clinicTitleText);
            userName = requireView(view, R.id.userNameText);
            givenTime = requireView(view, R.id.timerText);
            city = requireView(view, R.id.cityText);
            status = requireView(view, R.id.statusText);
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
