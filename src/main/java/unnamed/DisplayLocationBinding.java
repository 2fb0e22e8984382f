package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;

import org.belrotro.mapsdk.MapView;

/**
 * Views of six small layouts that hold a toolbar or a tab pager over one content view: the
 * location map, login, main, support and payments screens, the list row of ItemAdapter and the
 * detail form's tabs. The last constructor argument tells them apart.
 */
public final class DisplayLocationBinding {
    /**
     * Which layout this holder was made for (the number its screen passes).
     */
    public final int type;
    private final View layoutRoot;
    public BottomNavigationView bottomNavigation;
    public BottomNavigationView bottomNavigationView;
    public LinearLayout contentLayout;
    public TextView descriptionView;
    public DrawerLayout drawer;
    public ViewPager2 fifthView;
    public Loading firstView;
    public TabLayout fourthView;
    public TextView helpText;
    public ShapeableImageView imageView;
    public LinearLayout loadingLayout;
    public MapView mapView;
    public TextView messageText;
    public TextInput mobileInput;
    public NavigationView navigation;
    public TextView registerText;
    public ImageView secondView;
    public TextView statusView;
    public TextView subCategoryView;
    public ProgressButton submitButton;
    public TabLayout tabLayout;
    public TextView textView;
    public TextView titleView;
    public Toolbar toolbar;
    public ViewPager2 viewPager;

    public DisplayLocationBinding(View root, View view1, View view2, View view3, View view4, View view5, int type) {
        this.layoutRoot = root;
        this.type = type;
        switch (type) {
            case 2:
                // location screen: address text and map
                textView = (TextView) view3;
                mapView = (MapView) view4;
                toolbar = (Toolbar) view5;
                break;
            case 4:
                // login screen
                submitButton = (ProgressButton) view1;
                registerText = (TextView) view2;
                helpText = (TextView) view3;
                mobileInput = (TextInput) view5;
                break;
            case 5:
                // main screen: bottom navigation, drawer and side navigation
                bottomNavigation = (BottomNavigationView) view1;
                bottomNavigationView = (BottomNavigationView) view1;
                drawer = (DrawerLayout) view3;
                navigation = (NavigationView) view5;
                break;
            case 6:
                // payments screen: tabs and pager
                tabLayout = (TabLayout) view3;
                toolbar = (Toolbar) view4;
                viewPager = (ViewPager2) view5;
                break;
            case 7:
                // support screen: the message content
                contentLayout = (LinearLayout) view3;
                loadingLayout = (LinearLayout) view3;
                toolbar = (Toolbar) view4;
                messageText = (TextView) view5;
                break;
            case 11:
                // detail form: loading, close button, tabs and pager
                firstView = (Loading) view1;
                secondView = (ImageView) view2;
                fourthView = (TabLayout) view4;
                fifthView = (ViewPager2) view5;
                break;
            case 12:
                // list row of ItemAdapter
                imageView = (ShapeableImageView) view1;
                titleView = (TextView) view2;
                descriptionView = (TextView) view3;
                subCategoryView = (TextView) view4;
                statusView = (TextView) view5;
                break;
            default:
                break;
        }
    }

    public View getRoot() {
        return layoutRoot;
    }
}
