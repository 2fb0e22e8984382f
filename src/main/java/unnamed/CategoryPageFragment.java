/*
 * Builds one grid page of categories entirely in code, with no layout file. newInstance copies the
 * given items into a fresh fragment and sets its offset and listener. onCreateView then makes a
 * RecyclerView with a COLUMNS-wide grid whose TileAdapter reads the fragment's items, offset and
 * listener. The dp helper sizes each tile, and a tap turns the tile's index within this page into
 * its position in the whole list by adding offset.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.shahrinja.Library.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a home screen's category pager (AppHelper.setupCategoryPager): its categories as a
 * grid of image-and-title tiles. A tap hands the category, ActionType.show and its position in
 * the whole category list to the listener.
 */
public class CategoryPageFragment extends Fragment {
    /**
     * Tiles per row of the grid; a page of 8 items fills two rows.
     */
    public static final int COLUMNS = 4;

    public List<CategoryItem> items = new ArrayList<>();
    public CategoryClickListener listener;
    /**
     * Position of this page's first category in the whole list.
     */
    public int offset;

    /**
     * Every element is cast to CategoryItem, so any other type throws ClassCastException. The
     * elements go into the fragment's own list, so adding to or removing from the caller's list
     * later does not change this page. For the second page of eight-item pages the caller passes
     * offset 8.
     */
    public static CategoryPageFragment newInstance(List<?> items, int offset, CategoryClickListener listener) {
        CategoryPageFragment fragment = new CategoryPageFragment();
        for (Object item : items) {
            fragment.items.add((CategoryItem) item);
        }
        fragment.offset = offset;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), COLUMNS));
        grid.setAdapter(new TileAdapter());
        return grid;
    }

    /**
     * Converts density-independent pixels to whole pixels for this display, rounding to the
     * nearest. On a density of 2.0, dp(context, 56) gives 112 and dp(context, 4) gives 8.
     */
    public static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }

    /**
     * The tiles of the page.
     */
    public class TileAdapter extends RecyclerView.Adapter<TileHolder> {
        @NonNull
        @Override
        public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout tile = new LinearLayout(context);
            tile.setOrientation(LinearLayout.VERTICAL);
            tile.setGravity(Gravity.CENTER_HORIZONTAL);
            // 4dp at the sides and 8dp at the top and bottom keep neighbouring tiles apart in the
            // grid.
            tile.setPadding(dp(context, 4), dp(context, 8), dp(context, 4), dp(context, 8));
            tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image is a fixed 56dp square, and CENTER_CROP fills it without stretching
            // whatever the picture's shape.
            tile.addView(image, new LinearLayout.LayoutParams(dp(context, 56), dp(context, 56)));

            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setMaxLines(2);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setTypeface(MyApp.getAppTypeface(context));
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp(context, 4);
            tile.addView(title, titleParams);
            return new TileHolder(tile, image, title);
        }

        @Override
        public void onBindViewHolder(@NonNull TileHolder holder, int position) {
            CategoryItem item = items.get(position);
            holder.title.setText(item.title);
            MyApp.getMessageHelper().loadImage(holder.itemView.getContext(), item.image, item.imageLastModified, holder.image);
            // A new listener is set on each bind, replacing the one from the holder's previous
            // item.
            holder.itemView.setOnClickListener(view -> {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    // The index is read when the tap happens, not captured at bind time, so it
                    // follows the holder's current position. For example, the third tile (index 2)
                    // on a page with offset 8 reports position 10.
                    int index = holder.getBindingAdapterPosition();
                    listener.deliver(items.get(index), ActionType.show, offset + index);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * One tile: the category's image and title.
     */
    public static class TileHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public TileHolder(View itemView, ImageView image, TextView title) {
            super(itemView);
            this.image = image;
            this.title = title;
        }
    }
}
