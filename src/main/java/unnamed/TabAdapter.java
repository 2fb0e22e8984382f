package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The tab pager of the image viewer and the experts home: an AccountViewModel whose pages are
 * added one FragmentTab at a time.
 */
public final class TabAdapter extends AccountViewModel {

    public TabAdapter(FragmentActivity activity) {
        super(activity);
    }

    public final void addFragment(FragmentTab tab) {
        addTab(tab);
    }
}
