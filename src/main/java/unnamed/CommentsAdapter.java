/*
 * Fills rows inflated from the comment item layout with each comment's avatar, author name, score,
 * date and description, and shows the name of the commented item only when the adapter was built
 * with showItem set. Comments arrive in batches through addComments, which reports just the newly
 * inserted range, while clearComments empties the list and asks for a full refresh.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Comment;
import ir.sellera.shahrinja.R;

import java.util.ArrayList;
import java.util.List;

public final class CommentsAdapter extends BaseAdapter<CommentViewHolder> {

    public final Context context;
    public ArrayList<Comment> items = new ArrayList<>();
    public boolean showItem;

    public CommentsAdapter(Context context, boolean showItem) {
        this.context = context;
        this.showItem = showItem;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler attaches the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Comment comment = items.get(position);
        MyApp.getMessageHelper().loadImage(context, comment.getUser().getAvatar(), comment.getUser().getAvatarLastModified(),
                (ShapeableImageView) holder.binding.avatarImage);
        ((TextView) holder.binding.nameText).setTextValue(comment.getUser().getName());
        ((RatingBar) holder.binding.ratingBar).setRating(comment.getScore());
        ((TextView) holder.binding.dateText).setTextValue(comment.getRegisterDate());
        ((TextView) holder.binding.descriptionText).setTextValue(comment.getDescription());
        // When showItem is false the item row is set to GONE, so it takes no space in the row
        // layout.
        if (holder.adapter.showItem) {
            ((TextView) ((LabelBinding) holder.binding.itemLabel).label).setTextValue(comment.getItem().name);
        } else {
            ((LinearLayout) holder.binding.itemLayout).setVisibility(View.GONE);
        }
        // Every row shares the same listener instance instead of creating one per bind.
        holder.itemView.setOnClickListener(CommentClickListener.INSTANCE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addComments(List<Comment> comments) {
        if (comments == null) return;
        // New rows go after the existing ones: with 5 items and 3 added, startPosition is 5 and
        // positions 5 to 7 are announced. A null batch is ignored and nothing is notified.
        int startPosition = items.size();
        items.addAll(comments);
        notifyItemRangeInserted(startPosition, comments.size());
    }

    public void clearComments() {
        items.clear();
        // Every position is gone, so a full data change is reported rather than a range.
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

}
