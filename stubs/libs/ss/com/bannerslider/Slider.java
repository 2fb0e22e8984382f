/*
 * Stand-in for the bannerslider library's Slider: a horizontal pager of the adapter's slides that
 * moves to the next slide on its interval, loops from the last slide to the first, pauses while
 * touched and reports slide clicks.
 */
package ss.com.bannerslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import ss.com.bannerslider.adapters.SliderAdapter;

import unnamed.ImageLoadingService;
import unnamed.IndexListener;

/**
 * With more than one slide the pager holds a copy of the last slide before the first and a copy
 * of the first after the last; settling on a copy jumps to the slide it copies, so paging never
 * ends. Positions r and a(int) count these copies; listeners get slide positions.
 */
public class Slider extends FrameLayout {

    /** Milliseconds between two automatic moves when setInterval is not called. */
    public static final int DEFAULT_INTERVAL = 5000;

    /** Loader of slide images, shared by every Slider. */
    public static ImageLoadingService imageLoadingService;

    /**
     * Settings of the pager: b tells whether the slides loop.
     */
    public static final class Config {
        public boolean b = true;
    }

    public final Config q = new Config();
    /** Pager position of the slide shown. */
    public int r;
    /** Adapter of the pager; a() gives its position count, copies included. */
    public final Pages n = new Pages();

    public final RecyclerView recyclerView;
    public SliderAdapter adapter;
    public IndexListener slideClickListener;
    public int interval = DEFAULT_INTERVAL;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            if (!running)
                return;
            if (n.a() > 1) {
                int next = r + 1 < n.a() ? r + 1 : 0;
                recyclerView.smoothScrollToPosition(next);
            }
            handler.postDelayed(this, interval);
        }
    };

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(n);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE)
                    return;
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                int position = manager.findFirstCompletelyVisibleItemPosition();
                if (position == RecyclerView.NO_POSITION)
                    position = manager.findFirstVisibleItemPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                a(position);
                // Settled on a copy: show the slide it copies, at its own position.
                if (q.b && n.a() > 1) {
                    if (position == 0) {
                        view.scrollToPosition(n.a() - 2);
                        a(n.a() - 2);
                    } else if (position == n.a() - 1) {
                        view.scrollToPosition(1);
                        a(1);
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static ImageLoadingService getImageLoadingService() {
        return imageLoadingService;
    }

    /**
     * Shows the adapter's slides from the first one and restarts the automatic moves.
     */
    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        n.notifyDataSetChanged();
        int first = looping() ? 1 : 0;
        recyclerView.scrollToPosition(first);
        a(first);
        d();
        c();
    }

    /**
     * Milliseconds between two automatic moves; 0 or less stops them.
     */
    public void setInterval(int interval) {
        this.interval = interval;
        d();
        c();
    }

    public void setOnSlideClickListener(IndexListener listener) {
        this.slideClickListener = listener;
    }

    /**
     * Takes pager position as the slide shown.
     */
    public void a(int position) {
        r = position;
    }

    /**
     * Starts the automatic moves, when there is more than one slide and an interval.
     */
    public void c() {
        if (running || interval <= 0 || adapter == null || adapter.getItemCount() < 2 || !isAttachedToWindow())
            return;
        running = true;
        handler.postDelayed(nextSlide, interval);
    }

    /**
     * Stops the automatic moves.
     */
    public void d() {
        running = false;
        handler.removeCallbacks(nextSlide);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch pauses the moves until it ends.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN)
            d();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
            c();
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        c();
    }

    @Override
    protected void onDetachedFromWindow() {
        d();
        super.onDetachedFromWindow();
    }

    private boolean looping() {
        return q.b && adapter != null && adapter.getItemCount() > 1;
    }

    /**
     * Slide position shown at pager position.
     */
    private int slideAt(int position) {
        int count = adapter.getItemCount();
        return looping() ? (position - 1 + count) % count : position;
    }

    /**
     * The pager's adapter over the slides, with the two copies when looping.
     */
    public final class Pages extends RecyclerView.Adapter<Pages.Page> {

        public int a() {
            return getItemCount();
        }

        @Override
        public int getItemCount() {
            if (adapter == null)
                return 0;
            return looping() ? adapter.getItemCount() + 2 : adapter.getItemCount();
        }

        @NonNull
        @Override
        public Page onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View slide = adapter.onCreateSlide(parent);
            slide.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new Page(slide);
        }

        @Override
        public void onBindViewHolder(@NonNull Page page, int position) {
            final int slide = slideAt(position);
            adapter.onBindSlide(slide, page.itemView);
            page.itemView.setOnClickListener(view -> {
                if (slideClickListener != null)
                    slideClickListener.onIndexChanged(slide);
            });
        }

        /**
         * Holds one slide view.
         */
        public final class Page extends RecyclerView.ViewHolder {
            public Page(View view) {
                super(view);
            }
        }
    }
}
