package unnamed;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of the experts list: avatar, title, name, city and special badge.
 */
public final class ExpertHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final Binding binding;

    public ExpertHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final ShapeableImageView avatar;
        public final TextView title;
        public final TextView userName;
        public final TextView city;
        public final ShapeableImageView specialBadge;

        Binding(View view) {
            avatar = requireView(view, R.id.image);
            title = requireView(view, R.id.titleView);
            userName = requireView(view, R.id.userNameText);
            city = requireView(view, R.id.cityText);
            specialBadge = requireView(view, R.id.specialBadge);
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
