package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.SearchBox;

/**
 * Click listener of a SearchBox's children or of a SearchFragment's buttons. For a SearchBox,
 * type 0 (the text field) and 1 (the search button) run the box's own click listener and then its
 * search listener with the text, and any other type (the clear button) empties the field. For a
 * SearchFragment, type 0 (the close icon) closes it and any other type (the confirm button) gives
 * the search box's text to the fragment's callback and closes it.
 */
public final class SearchClickListener implements View.OnClickListener {

    public final SearchBox box;
    public final SearchFragment fragment;
    public final int type;

    public SearchClickListener(SearchBox box, int type) {
        this.box = box;
        this.fragment = null;
        this.type = type;
    }

    public SearchClickListener(SearchFragment fragment, int type) {
        this.box = null;
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (fragment != null) {
            if (type != 0 && fragment.callback != null)
                fragment.callback.onSearch(fragment.binding.searchBox.getText());
            fragment.dismiss();
            return;
        }
        switch (type) {
            case 0:
            case 1:
                SearchBox.onSearchClick(box);
                return;
            default:
                SearchBox.clearSearch(box);
        }
    }
}
