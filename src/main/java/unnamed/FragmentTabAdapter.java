package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The tabs of the booth sheet: an {@link AccountViewModel} whose attach joins the tab strip to
 * the pager.
 */
public class FragmentTabAdapter extends AccountViewModel {

    public FragmentTabAdapter(FragmentActivity activity) {
        super(activity);
    }

    public void attach(TabLayout tabLayout, ViewPager2 pager) {
        attachTabs(tabLayout, pager);
    }
}
