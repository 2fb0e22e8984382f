/*
 * Two-level sub-category picker built in onCreate from the "ListSubCategories" extra. level and
 * selectedCategory decide what is shown: refresh rebuilds the list for that level and parent,
 * resets the toolbar and sets the title. onBackPressed either closes the screen or steps from
 * level 2 back to level 1 and calls refresh. A non-empty "SelectedCategory" extra opens the screen
 * directly at level 2 and marks it preselected, which makes back close it instead of stepping up.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Models.SubCategory;

import java.util.Objects;

import unnamed.BackClickListener;
import unnamed.SimpleBaseActivity;
import unnamed.SubCategoryPickListener;
import unnamed.SubCategoryAdapter;
import unnamed.SubCategorySelectorBinding;
import unnamed.ViewFinder;

public class SubCategorySelectorActivity extends SimpleBaseActivity {
    public static final int DEFAULT_VALUE;
    /**
     * 1 is the top level; 2 shows entries under selectedCategory. The back logic handles only
     * these two values.
     */
    public int level = 1;
    /**
     * When true, back always closes the screen, even at level 2.
     */
    public boolean preselected = false;
    public ListSubCategories categories;
    /**
     * Read from the "finishAfterSelect" extra; true when the extra is absent.
     */
    public boolean finishAfterSelect = true;
    /**
     * setupToolbar checks this flag, closes an open search and resets it to false.
     */
    public boolean searchVisible = false;
    public String selectedCategory = "";
    public SubCategoryAdapter subCategoryAdapter;
    public SubCategorySelectorBinding binding;
    public SubCategoryPickListener searchWatcher;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_sub_category_selector, null, false);
        int id = R.id.coordinator;
        if ((CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator) != null) {
            // The inflated root is cast to DrawerLayout, so the layout's root must be one; it also
            // becomes the content view.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            id = R.id.recyclerView;
            RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
            if (list != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    binding = new SubCategorySelectorBinding(drawerLayout, list, toolbar, 1);
                    setContentView(drawerLayout);

                    categories = (ListSubCategories) MyApp.getUtils().getExtra(this, "ListSubCategories");

                    selectedCategory = getIntent().hasExtra("SelectedCategory") ? getIntent().getStringExtra("SelectedCategory") : "";
                    finishAfterSelect = getIntent().getBooleanExtra("finishAfterSelect", true);

                    // Example: "SelectedCategory" set to a non-empty name gives preselected true
                    // and level 2, so the first refresh lists that category's children. Without
                    // the extra, both fields keep their defaults (false and 1).
                    if (!Objects.equals(selectedCategory, "")) {
                        preselected = true;
                        level = 2;
                    }

                    // Must exist before refresh, because setupList hands it to the adapter.
                    searchWatcher = new SubCategoryPickListener(this);
                    refresh();
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Filters the full sub-category list by parent and level through SubCategory.getListWithLevel,
     * and shows the result in a new adapter on each call.
     */
    public final void setupList(int level, String parent) {
        binding.list.setLayoutManager(new GridLayoutManager(this, 1));
        subCategoryAdapter = new SubCategoryAdapter(this, SubCategory.getListWithLevel(categories.getSubCategories(), parent, level), level, searchWatcher);
        binding.list.setAdapter(subCategoryAdapter);
        // refresh calls this on every level change, so the divider is added only while the list
        // has no decoration; without the check, dividers would stack up.
        if (binding.list.getItemDecorationCount() == 0) {
            binding.list.addItemDecoration(MyApp.getUtils().getDivider(this, binding.list.getContext()));
        }
    }

    public final void setupToolbar() {
        binding.toolbar.getActionIcon1().setOnClickListener(new BackClickListener(this, 0));
        // A new SubCategoryPickListener replaces the search box's text-change handler on every
        // refresh.
        binding.toolbar.getSearchBox().setOnTextChange(new SubCategoryPickListener(this));

        // Leaves search mode: shows the action icon and title again, hides the search box and the
        // keyboard, and clears the flag so later refreshes skip this block.
        if (searchVisible) {
            binding.toolbar.getActionIcon1().setVisibility(View.VISIBLE);
            binding.toolbar.getLayoutTitle().setVisibility(View.VISIBLE);
            binding.toolbar.getSearchBox().setVisibility(View.GONE);
            MyApp.getUtils().hideKeyboard(this, binding.toolbar.getSearchBox().getTxtSearch(), false);
            searchVisible = false;
        }
        setupBackButton();
    }

    public final void setupBackButton() {
        // Mirrors onBackPressed. At level 1, or when preselected, the toolbar back button gets
        // listener 1; at level 2 it gets listener 2. Any other level leaves the previous listener
        // in place.
        if (level == 1 || preselected) {
            binding.toolbar.getButtonBack().setOnClickListener(new BackClickListener(this, 1));
        } else if (level == 2) {
            binding.toolbar.getButtonBack().setOnClickListener(new BackClickListener(this, 2));
        }
    }

    public final void updateTitle() {
        // Level 1 shows a fixed title; any other level shows the selected category's name itself
        // as the title.
        if (level == 1) {
            binding.toolbar.setTitle("انتخاب دسته");
        } else {
            binding.toolbar.setTitle(selectedCategory);
        }
    }

    public final void refresh() {
        setupList(level, selectedCategory);
        setupToolbar();
        updateTitle();
    }

    @Override
    public final void onBackPressed() {
        // Example: opened without "SelectedCategory" and now at level 2, back sets level to 1 and
        // refresh lists the top level again; a second back then closes the screen.
        if (level == 1 || preselected) {
            super.onBackPressed();
        } else if (level == 2) {
            level--;
            refresh();
        }
    }


}
