package unnamed;

import android.view.View;

/**
 * The one click listener of all comment rows. It holds no state, so a click only makes the row
 * clickable, with its press feedback; nothing opens.
 */
public final class CommentClickListener implements View.OnClickListener {
    public static final CommentClickListener INSTANCE = new CommentClickListener();

    private CommentClickListener() {
    }

    @Override
    public void onClick(View view) {
    }
}
