package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A row of the rewarded advertises list: image, title, state, video mark and reward.
 */
public final class AdvertiseRewardHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final Binding binding;

    public AdvertiseRewardHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final ShapeableImageView image;
        public final TextView title;
        public final TextView status;
        public final ImageView videoIcon;
        public final TextView reward;

        Binding(View view) {
            image = requireView(view, R.id.image);
            title = requireView(view, R.id.titleView);
            status = requireView(view, R.id.statusText);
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
