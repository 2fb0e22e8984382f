/*
 * Callers fill the public items list and notify the adapter themselves. Binding copies each item's
 * title and selected flag onto a recycled chip and starts a Glide load for its icon. A click goes
 * through select, which rewrites the flag of every item, rebinds all rows and then dispatches the
 * picked item to the listener fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a FilterListView: one checkable chip per FilterItem, with the item's image as chip icon
 * when it has one. Tapping a chip makes its item the only selected one and tells the listener.
 * Screens set the listener under different field names; each one that is set is told.
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ChipHolder> {

    public final Context context;
    public final List<FilterItem> items = new ArrayList<>();

    /**
     * These six fields are typed Object; select tests each against FilterListener, then
     * FilterItemListener, then FilterSelectListener, and skips a null or a value matching none of
     * these. An object set in two fields is told twice.
     */
    public Object itemSelectListener;
    public Object listener;
    public Object itemClickListener;
    public Object onItemClickListener;
    public Object callback;
    public Object itemListener;

    public FilterAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Chip chip = new Chip(parent.getContext());
        chip.setCheckable(true);
        // The check icon is hidden, so selection shows only through the chip's checked state.
        chip.setCheckedIconVisible(false);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 4 dp between chips
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                parent.getResources().getDisplayMetrics());
        params.setMargins(margin, 0, margin, 0);
        chip.setLayoutParams(params);
        return new ChipHolder(chip);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipHolder holder, int position) {
        FilterItem item = items.get(position);
        Chip chip = holder.chip;
        chip.setText(item.title);
        chip.setChecked(item.selected);
        // A recycled holder may still have a load for its earlier item in flight; clearing it
        // stops that drawable landing on this chip.
        if (holder.iconTarget != null) {
            Glide.with(chip).clear(holder.iconTarget);
            holder.iconTarget = null;
        }
        chip.setChipIcon(null);
        // The icon slot is shown only for a non-null, non-empty image path; otherwise the chip is
        // text only.
        chip.setChipIconVisible(item.image != null && !item.image.isEmpty());
        if (item.image != null && !item.image.isEmpty()) {
            // The signature keys the cache entry on imageLastModified, so a new image under the
            // same path is fetched again.
            holder.iconTarget = Glide.with(chip).load(item.image).signature(new ObjectKey(item.imageLastModified))
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            chip.setChipIcon(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            chip.setChipIcon(placeholder);
                        }
                    });
        }
        // The position is read at click time, so a chip whose row has moved selects its current
        // item; a detached holder gives -1, which select rejects.
        chip.setOnClickListener(view -> select(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Makes the item at position the only selected one and tells every listener that is set.
     */
    public void select(int position) {
        if (position < 0 || position >= items.size())
            return;
        for (int i = 0; i < items.size(); i++)
            items.get(i).selected = i == position;
        // Rebinds every row, because the old selected chip must be unchecked as well as the new
        // one checked.
        notifyDataSetChanged();
        FilterItem item = items.get(position);
        Object[] listeners = {itemSelectListener, listener, itemClickListener, onItemClickListener, callback, itemListener};
        for (Object target : listeners) {
            if (target instanceof FilterListener)
                ((FilterListener) target).onCategorySelected(item);
            else if (target instanceof FilterItemListener)
                ((FilterItemListener) target).onFilterItemSelected(item);
            else if (target instanceof FilterSelectListener)
                ((FilterSelectListener) target).onSubCategorySelected(item);
        }
    }

    /**
     * Holds the chip of one row.
     */
    public static final class ChipHolder extends RecyclerView.ViewHolder {
        public final Chip chip;
        /**
         * The icon load of the item bound now, or null when that item has no image.
         */
        CustomTarget<Drawable> iconTarget;

        public ChipHolder(Chip chip) {
            super(chip);
            this.chip = chip;
        }
    }
}
