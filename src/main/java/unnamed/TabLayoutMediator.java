/*
 * Rebuilds the tabs of a TabLayout to match a ViewPager2 adapter. populate calls k() on the
 * layout, then adds one tab per adapter item, titled from the host's TabPagesAdapter pages. It
 * then selects the tab for the pager's current item. If adapter is still null, only k() runs and
 * no tabs are added.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutMediator {
    public TabPageChangeCallback pageChangeCallback;
    public ListUpdateAdapter tabSelectedListener;
    public ItemsAdapter adapter;
    public final TabConfigurator host;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public boolean autoRefresh;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager2, TabConfigurator configurator) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
        this.host = configurator;
    }

    public final void populate() {
        this.tabLayout.k();
        ItemsAdapter recyclerViewAdapter = this.adapter;
        if (recyclerViewAdapter != null) {
            int itemCount = recyclerViewAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                TabEntry tab = this.tabLayout.j();
                // The title comes from host.source's page list at the same index, so that list
                // needs at least itemCount entries or get(i) fails.
                tab.setText(((TabPage) ((TabPagesAdapter) this.host.source).pages.get(i)).title);
                // Each new tab is added with false, and selection is settled once after the loop.
                this.tabLayout.b(tab, false);
            }
            if (itemCount > 0) {
                int selectedTabPosition = this.tabLayout.getTabCount() - 1;
                // The pager position is clamped to the last tab: with 3 tabs and current item 5,
                // tab 2 is chosen. The selection call is skipped when that tab is already
                // selected.
                int currentPosition = Math.min(this.viewPager.getCurrentItem(), selectedTabPosition);
                if (currentPosition != this.tabLayout.getSelectedTabPosition()) {
                    TabLayout tabLayout = this.tabLayout;
                    tabLayout.l(tabLayout.i(currentPosition), true);
                }
            }
        }
    }
}
