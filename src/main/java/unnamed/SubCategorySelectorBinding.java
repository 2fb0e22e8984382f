package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of the two picker screens with a toolbar over one list: city and sub-category. The last
 * constructor argument tells them apart.
 */
public final class SubCategorySelectorBinding {
    /**
     * Which layout this holder was made for (the number its screen passes).
     */
    public final int type;
    private final DrawerLayout layoutRoot;
    public RecyclerView cityList;
    public RecyclerView list;
    public Toolbar toolbar;

    public SubCategorySelectorBinding(DrawerLayout root, RecyclerView view1, Toolbar view2, int type) {
        this.layoutRoot = root;
        this.type = type;
        switch (type) {
            case 0:
                // city picker
                cityList = view1;
                toolbar = view2;
                break;
            case 1:
                // sub-category picker
                list = view1;
                toolbar = view2;
                break;
            default:
                break;
        }
    }

    public DrawerLayout getRoot() {
        return layoutRoot;
    }
}
