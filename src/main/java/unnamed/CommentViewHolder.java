package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.R;

/**
 * A comment row: the writer's avatar and name, the score, the date, the text and the commented item.
 */
public final class CommentViewHolder extends BaseViewHolder {
    public final CommentsAdapter adapter;
    public final Binding binding;

    public CommentViewHolder(CommentsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = new Binding(view);
    }

    /**
     * The row's views, each looked up once by id.
     */
    public static final class Binding {
        public final ShapeableImageView avatarImage;
        public final TextView nameText;
        public final RatingBar ratingBar;
        public final TextView dateText;
        public final TextView descriptionText;
        public final LabelBinding itemLabel;
        public final LinearLayout itemLayout;

        Binding(View view) {
            avatarImage = requireView(view, R.id.image);
            nameText = requireView(view, R.id.nameText);
            ratingBar = requireView(view, R.id.ratingBar);
            dateText = requireView(view, R.id.dateText);
            descriptionText = requireView(view, R.id.descriptionText);
            itemLabel = LabelBinding.bind(requireView(view, R.id.itemLabel));
            itemLayout = requireView(view, R.id.itemLayout);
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
