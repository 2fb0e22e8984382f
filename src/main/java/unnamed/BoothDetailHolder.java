package unnamed;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of the booths list: logo, title, owner, product count, open state, special badge and the
 * online registration label.
 */
public final class BoothDetailHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final Binding binding;

    public BoothDetailHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final ShapeableImageView logo;
        public final TextView title;
        public final TextView ownerName;
        public final TextView productCount;
        public final TextView openStatus;
        public final ShapeableImageView specialBadge;
        public final TextView onlineRegister;

        Binding(View view) {
            logo = requireView(view, R.id.logoImage);
            title = requireView(view, R.id.titleView);
            ownerName = requireView(view, R.id.ownerNameText);
            productCount = requireView(view, R.id.countText);
            openStatus = requireView(view, R.id.statusText);
            specialBadge = requireView(view, R.id.specialBadge);
            onlineRegister = requireView(view, R.id.registerText);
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
