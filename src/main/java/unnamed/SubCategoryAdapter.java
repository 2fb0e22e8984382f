package unnamed;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Models.SubCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The two-level list of the picker screens: at level 1 the parents (a city's state, a
 * sub-category's category), at level 2 the children (cities, sub-categories). A city row's click
 * goes through ClickDispatcher to the city picker; any other row's click goes to callback when it
 * is an ItemActionListener.
 */
public final class SubCategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final Context context;
    public final int level;
    public final Object callback;
    public List items;

    public SubCategoryAdapter(Context context, List items, int level, Object callback) {
        this.context = context;
        this.items = items != null ? items : new ArrayList();
        this.level = level;
        this.callback = callback;
    }

    /**
     * Shows another list in place of the current one (a search's matches).
     */
    public final void setItems(List newItems) {
        this.items = newItems != null ? newItems : new ArrayList();
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityHolder(this, LayoutInflater.from(context).inflate(R.layout.item_sub_category, parent, false));
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        CityHolder row = (CityHolder) holder;
        Object item = items.get(position);
        if (item instanceof City) {
            City city = (City) item;
            row.binding.title.setValue(level == 1 ? city.getState() : city.getCity());
            row.itemView.setOnClickListener(new ClickDispatcher(row, position, 10));
        } else {
            SubCategory subCategory = (SubCategory) item;
            row.binding.title.setValue(level == 1 ? subCategory.getCategoryTitle() : subCategory.getTitle());
            row.itemView.setOnClickListener(new RowClick(position));
        }
    }

    final class RowClick implements View.OnClickListener {
        final int position;

        RowClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (callback instanceof ItemActionListener) {
                ((ItemActionListener) callback).onItemClick(position);
            }
        }
    }
}
