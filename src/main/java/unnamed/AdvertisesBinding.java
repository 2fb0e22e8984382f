package unnamed;

import android.view.View;

/**
 * The views of several screens, looked up once: the advertisements tabs (type 0), the search
 * results (3), the auto-expo (4) and real-estate (7) quick-edit dialogs, the story editor and the
 * referral page. Each screen reads the fields its constructor fills; the others stay null.
 */
public final class AdvertisesBinding {
    public final int type;
    public final View root;

    public View appBarLayout;
    public View coordinator;
    public View drawerLayout;
    public View loading;
    public View shimmerEffect;
    public View emptyResult;
    public View fab;
    public View imageView;
    public View titleView;
    public View tabLayout;
    public View viewPager;
    public View filterListView;
    public View recyclerView;
    public View searchBox;
    public View swipeRefreshLayout;
    public View swipeRefresh;
    public View shimmer;
    public View primaryButton;
    public View secondaryButton;
    public View closeButton;
    public View image;
    public View addressView;
    public View statusSwitch;
    public View valueView;
    public View titleInput;
    public View progressButton;
    public View submitButton;
    public View imagesList;
    public View imagesLayout;
    public View titleLayout;
    public ListItemBinding listItem;
    public View formLayout;
    public View contentLayout;
    public View toolbar;
    public View actionButton;
    public View messageText;
    public View referralText;
    public View statusText;
    public View codeInput;

    /**
     * The list and dialog forms; type says which screen's views v1 to v9 are, in the order the
     * screen looks them up.
     */
    public AdvertisesBinding(View root, View v1, View v2, View v3, View v4, View v5, View v6, View v7,
            View v8, View v9, int type) {
        this.root = root;
        this.type = type;
        switch (type) {
            case 0:
                // advertisements: coordinator, loading, drawer, empty view, add button, filter
                // icon, title, tabs, pager
                coordinator = v1;
                loading = v2;
                drawerLayout = v3;
                emptyResult = v4;
                fab = v5;
                imageView = v6;
                titleView = v7;
                tabLayout = v8;
                viewPager = v9;
                break;
            case 3:
                // search: coordinator, loading, shimmer, empty view, type filter, filter icon,
                // results, search box, pull to refresh
                coordinator = v1;
                loading = v2;
                shimmerEffect = v3;
                shimmer = v3;
                emptyResult = v4;
                filterListView = v5;
                imageView = v6;
                recyclerView = v7;
                searchBox = v8;
                swipeRefreshLayout = v9;
                swipeRefresh = v9;
                break;
            case 4:
                // auto-expo quick edit: delete and save buttons, loading, close icon, image,
                // title, status switch, price, title input
                secondaryButton = v1;
                primaryButton = v2;
                loading = v3;
                closeButton = v4;
                image = v5;
                titleView = v6;
                statusSwitch = v7;
                valueView = v8;
                titleInput = v9;
                break;
            default:
                // real-estate quick edit (7): delete and save buttons, loading, close icon, image,
                // address, title, status switch, title input
                secondaryButton = v1;
                primaryButton = v2;
                loading = v3;
                closeButton = v4;
                image = v5;
                addressView = v6;
                titleView = v7;
                valueView = v8;
                titleInput = v9;
                break;
        }
    }

    /**
     * The story editor: app bar, save button, the add-image tile, empty view, images, form and
     * content sections, toolbar and the title input.
     */
    public AdvertisesBinding(View root, View appBarLayout, View progressButton, ListItemBinding listItem,
            View emptyResult, View recyclerView, View formLayout, View contentLayout, View toolbar,
            View titleInput) {
        this.root = root;
        this.type = 1;
        this.appBarLayout = appBarLayout;
        this.progressButton = progressButton;
        this.submitButton = progressButton;
        this.listItem = listItem;
        this.emptyResult = emptyResult;
        this.recyclerView = recyclerView;
        this.imagesList = recyclerView;
        this.formLayout = formLayout;
        this.titleLayout = formLayout;
        this.contentLayout = contentLayout;
        this.imagesLayout = contentLayout;
        this.toolbar = toolbar;
        this.titleInput = titleInput;
    }

    /**
     * The referral page: app bar, submit button, form and content sections, the message, the
     * referral and the status texts, toolbar and the referral code input.
     */
    public AdvertisesBinding(View root, View appBarLayout, View actionButton, View formLayout,
            View contentLayout, View messageText, View referralText, View statusText, View toolbar,
            View codeInput) {
        this.root = root;
        this.type = 2;
        this.appBarLayout = appBarLayout;
        this.actionButton = actionButton;
        this.formLayout = formLayout;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.referralText = referralText;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.codeInput = codeInput;
    }

    public View getRoot() {
        return root;
    }
}
