package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the scroll listeners that a RecyclerView is given (addOnScrollListener).
 */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {
}
