/*
 * View holder whose item view must be a FrameLayout; construction only passes that view to the
 * base class.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameViewHolder extends BaseViewHolder {

    public FrameViewHolder(@NonNull FrameLayout itemView) {
        super(itemView);
    }

    public static final int DEFAULT_MODE = 0;
}
