package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scrollbars drawn over a RecyclerView: whether each is needed, where its thumb sits, and the
 * state that ScrollDispatchListener 0 moves between hidden (0) and visible (1).
 */
public class SliderState {
    public RecyclerView recyclerView;
    public int recyclerViewWidth;
    public int recyclerViewHeight;
    public int scrollbarMinimumRange;
    public boolean needVerticalScrollbar;
    public boolean needHorizontalScrollbar;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;
    public int horizontalThumbCenterX;
    public int horizontalThumbWidth;
    public int state;

    /**
     * A new state redraws the list, so the scrollbars show or hide with it.
     */
    public void setState(int state) {
        if (this.state != state && recyclerView != null) {
            recyclerView.invalidate();
        }
        this.state = state;
    }
}
