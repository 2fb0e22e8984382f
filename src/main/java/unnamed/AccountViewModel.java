package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tabbed screen: each added FragmentTab is one page of the ViewPager2, titled on
 * the TabLayout once attachTabs has joined the two.
 */
public class AccountViewModel extends FragmentStateAdapter {
    public final List<FragmentTab> tabs = new ArrayList<>();

    public AccountViewModel(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Pages kept by the fragment, as pages inside a fragment are.
     */
    public AccountViewModel(Fragment fragment) {
        super(fragment);
    }

    /**
     * Adds a page at the end. Pages are added before the adapter is set on the pager.
     */
    public void addTab(FragmentTab tab) {
        tabs.add(tab);
        notifyItemInserted(tabs.size() - 1);
    }

    /**
     * Titles the tabs of tabLayout after the pages of pager, which must already show this adapter.
     */
    public void attachTabs(TabLayout tabLayout, ViewPager2 pager) {
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> tab.setText(tabs.get(position).title)).attach();
    }

    public void attachToTabLayout(TabLayout tabLayout, ViewPager2 pager) {
        attachTabs(tabLayout, pager);
    }

    public void bind(TabLayout tabLayout, ViewPager2 pager) {
        attachTabs(tabLayout, pager);
    }

    public void setupWithPager(TabLayout tabLayout, ViewPager2 pager) {
        attachTabs(tabLayout, pager);
    }

    public void setupWith(TabLayout tabLayout, ViewPager2 pager) {
        attachTabs(tabLayout, pager);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return tabs.get(position).fragment;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    /**
     * A category page holds its screen's listener, which no saved state keeps: its id is its own,
     * so a page restored after a rotation is dropped and the screen's new page shown instead.
     * Other pages keep their position as id and come back with their saved state.
     */
    @Override
    public long getItemId(int position) {
        Fragment fragment = tabs.get(position).fragment;
        return fragment instanceof CategoryPageFragment ? -1L - System.identityHashCode(fragment) : position;
    }

    @Override
    public boolean containsItem(long itemId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (getItemId(i) == itemId) return true;
        }
        return false;
    }
}
