package unnamed;

import android.view.View;
import android.widget.ImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of the advertise (video) list: image, view count, video mark and reward.
 */
public final class AdvertiseHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final Binding binding;

    public AdvertiseHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final ImageView image;
        public final TextView views;
        public final ImageView videoIcon;
        public final TextView reward;

        Binding(View view) {
            image = requireView(view, R.id.image);
            views = requireView(view, R.id.viewsText);
            videoIcon = requireView(view, R.id.videoIcon);
            reward = requireView(view, R.id.rewardText);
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
