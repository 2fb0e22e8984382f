package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.sellera.devtools.Views.SearchBox;

/**
 * The views of the search dialog (SearchFragment, type 0), looked up once: the search button, the
 * close icon, the title and the search box.
 */
public final class SearchDialogBinding {
    public final LinearLayout root;
    public final View actionButton;
    public final ImageView iconView;
    public final View titleView;
    public final SearchBox searchBox;
    public final int type;

    public SearchDialogBinding(LinearLayout root, View actionButton, ImageView iconView, View titleView,
            SearchBox searchBox, int type) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.searchBox = searchBox;
        this.type = type;
    }
}
