/*
 * Shows an optional title above a RecyclerView of FilterItem rows bound through a FilterAdapter.
 * The view keeps its own filterList and copies it into adapter.items whenever setFilterList or
 * setFilterListStrings calls refreshAdapter. Changes made directly to filterList appear only after
 * refreshAdapter runs. getSelectedPosition scans the same list.
 */
package ir.sellera.devtools.Views;

import ir.sellera.shahrinja.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterAdapter;
import unnamed.FilterItem;
import unnamed.StyleableAttrs;

public class FilterListView extends RelativeLayout {

    public String title;

    public TextView titleView;
    public RecyclerView recyclerView;
    public FilterAdapter adapter;


    public List<FilterItem> filterList = new ArrayList<>();

    public FilterListView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray styles = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.filterListAttrs, 0, 0);
            title = styles.hasValue(0) ?
                    styles.getString(0) : "";
            styles.recycle();
            LayoutInflater.from(context).inflate(R.layout.view_filter_list_view, this, true);
            recyclerView = findViewById(R.id.filterItemsList);
            titleView = findViewById(R.id.filterTitle);
            // Runs only after both views have been found, since it writes to titleView and
            // recyclerView.
            setInfoToViews(context);
        }
    }

    private void setInfoToViews(Context context) {
        if (!title.isEmpty()) {
            titleView.setValue(title);
            titleView.setVisibility(VISIBLE);
        }

        adapter = new FilterAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public final void refreshAdapter() {
        // Clears the items and notifies first, so an empty filterList leaves the list empty.
        // Otherwise the items are refilled and the adapter is notified again.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        if (!filterList.isEmpty()) {
            adapter.items.addAll(filterList);
            adapter.notifyDataSetChanged();
        }
    }

    public FilterAdapter getAdapter() {
        return adapter;
    }

    public List<FilterItem> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<FilterItem> filterList) {
        // Keeps the caller's list by reference, so later changes to that list show on the next
        // refresh.
        this.filterList = filterList;
        refreshAdapter();
    }

    public void setFilterListStrings(List<String> filterList) {
        // Clears the held list in place, so a list passed earlier to setFilterList is emptied as
        // well.
        this.filterList.clear();
        for (int i = 0; i < filterList.size(); i++) {
            // Each string becomes an item with id -1 that is not selected, so getSelectedPosition
            // returns 0 afterwards.
            this.filterList.add(new FilterItem(-1L, filterList.get(i), false));
        }
        refreshAdapter();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Returns the first selected index, for example 1 for selections false, true, true. With no
     * selection, or an empty list, it returns 0, the same as a selected first row.
     */
    public int getSelectedPosition() {
        for (int i = 0; i < filterList.size(); i++) {
            if (filterList.get(i).selected)
                return i;
        }
        return 0;
    }
}
