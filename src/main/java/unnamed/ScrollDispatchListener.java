/*
 * Shared RecyclerView scroll callback whose target object and behaviour are picked by type. Type 0
 * recomputes scrollbar thumb positions and sizes on a SliderState after each scroll. Types 1 and 2
 * show a chat or products screen's scroll-to-top button only while scrolling upward far from the
 * top. Type 3 reacts to a Slider settling at either end of its list, and any other type ignores
 * scroll events.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.sellera.shahrinja.Views.Panel.Activities.ChatRoomActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ProductsActivity;

import ss.com.bannerslider.Slider;

public final class ScrollDispatchListener extends ScrollListener {
    public final int type;
    /**
     * Cast on every callback to the class its type expects, so a mismatched pair throws
     * ClassCastException.
     */
    public final Object target;

    public ScrollDispatchListener(Object obj, int type) {
        super();
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.type) {
            case 3:
                // Once idle at either end, jump to the matching position on the other side
                if (((Slider) this.target).q.b && newState == 0) {
                    Slider slider = (Slider) this.target;
                    int selected = slider.r;
                    // Example with n.a() equal to 5: an r of 0 scrolls to position 3 and passes 3
                    // to a, an r of 4 scrolls to position 1, and an r of 1 to 3 changes nothing.
                    if (selected == 0) {
                        recyclerView.scrollToPosition(slider.n.a() - 2);
                        Slider slider2 = (Slider) this.target;
                        slider2.a(slider2.n.a() - 2);
                        return;
                    } else if (selected == slider.n.a() - 1) {
                        recyclerView.scrollToPosition(1);
                        ((Slider) this.target).a(1);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int type = this.type;
        boolean needHorizontal = false;
        switch (type) {
            case 0:
                SliderState sliderState = (SliderState) this.target;
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int computeVerticalScrollRange = sliderState.recyclerView.computeVerticalScrollRange();
                int height = sliderState.recyclerViewHeight;
                // Each check passes only when the content range exceeds the view size, which keeps
                // the divisors below positive for non-negative sizes. A view smaller than
                // scrollbarMinimumRange gets no scrollbar on that axis.
                sliderState.needVerticalScrollbar = computeVerticalScrollRange - height > 0 && height >= sliderState.scrollbarMinimumRange;
                int computeHorizontalScrollRange = sliderState.recyclerView.computeHorizontalScrollRange();
                int width = sliderState.recyclerViewWidth;
                if (computeHorizontalScrollRange - width > 0 && width >= sliderState.scrollbarMinimumRange) {
                    needHorizontal = true;
                }
                sliderState.needHorizontalScrollbar = needHorizontal;
                if (sliderState.needVerticalScrollbar || needHorizontal) {
                    if (sliderState.needVerticalScrollbar) {
                        // Maps the viewport's middle into the track. With height 1000, range 4000
                        // and offset 0, the center is (500+0)*1000/4000 = 125 and the thumb is
                        // 1000*1000/4000 = 250, spanning 0 to 250. At offset 3000 the center is
                        // 875, spanning 750 to 1000.
                        sliderState.verticalThumbCenterY = (int) ((((height / 2.0f) + computeVerticalScrollOffset) * height) / computeVerticalScrollRange);
                        sliderState.verticalThumbHeight = Math.min(height, (height * height) / computeVerticalScrollRange);
                    }
                    if (sliderState.needHorizontalScrollbar) {
                        sliderState.horizontalThumbCenterX = (int) ((((width / 2.0f) + computeHorizontalScrollOffset) * width) / computeHorizontalScrollRange);
                        sliderState.horizontalThumbWidth = Math.min(width, (width * width) / computeHorizontalScrollRange);
                    }
                    int state = sliderState.state;
                    // A needed scrollbar moves state 0 or 1 to 1; any other state is left as it
                    // is.
                    if (state == 0 || state == 1) {
                        sliderState.setState(1);
                        return;
                    }
                    return;
                } else if (sliderState.state != 0) {
                    sliderState.setState(0);
                    return;
                } else {
                    return;
                }
            case 1:
                // Negative dy means scrolling toward the top. The button shows only then, and only
                // once the first fully visible item is past position 10. Any other scroll, or no
                // such view (position -1), hides it.
                if (dy < 0) {
                    LinearLayoutManager linearLayoutManager = ((ChatRoomActivity) this.target).layoutManager;
                    View firstVisible = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                    if ((firstVisible == null ? -1 : linearLayoutManager.getPosition(firstVisible)) > 10) {
                        ((FloatingActionButton) ((ChatRoomActivity) this.target).binding.scrollToTopButton).setVisibility(0);
                        return;
                    }
                }
                ((FloatingActionButton) ((ChatRoomActivity) this.target).binding.scrollToTopButton).setVisibility(8);
                return;
            case 2:
                // Same rule as the chat case, with a threshold of 15 items.
                if (dy < 0) {
                    LinearLayoutManager linearLayoutManager2 = ((ProductsActivity) this.target).layoutManager;
                    View firstVisible2 = linearLayoutManager2.findViewByPosition(linearLayoutManager2.findFirstCompletelyVisibleItemPosition());
                    if ((firstVisible2 == null ? -1 : linearLayoutManager2.getPosition(firstVisible2)) > 15) {
                        ((FloatingActionButton) ((ProductsActivity) this.target).binding.scrollToTopButton).setVisibility(0);
                        return;
                    }
                }
                ((FloatingActionButton) ((ProductsActivity) this.target).binding.scrollToTopButton).setVisibility(8);
                return;
            default:
                return;
        }
    }
}
