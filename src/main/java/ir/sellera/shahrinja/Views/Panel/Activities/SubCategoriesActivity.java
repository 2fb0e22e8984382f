/*
 * Lists the sub-categories of a Categories object taken from the "categories" extra. bindViews
 * resolves each required child view and throws with the missing view's resource name if one is
 * absent. It then builds the binding and sets up a single-column list with a divider and an
 * adapter tied to itemListener. Finally it hooks the floating button, titles the toolbar after the
 * category and fills the list through loadSubCategories.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.R;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ShimmerEffect;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Categories;

import unnamed.ActivityResultHandler;
import unnamed.BaseActivity;
import unnamed.ScreenClickDispatcher;
import unnamed.DrawerListBinding;
import unnamed.MultiTypeAdapter;
import unnamed.SubCategoryListener;
import unnamed.UiMappings;
import unnamed.ViewFinder;

public class SubCategoriesActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;

    public MultiTypeAdapter categoryAdapter;
    public SubCategoryListener subCategoryListener;
    public ActivityResultHandler itemListener;

    public DrawerListBinding binding;
    public Categories category;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void bindViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_sub_categories, null, false);
        // id follows the current lookup, so the exception at the end names the first view that was
        // not found.
        int id = R.id.coordinator;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewFinder.findChildViewById(view, R.id.coordinator);
        if (coordinatorLayout != null) {
            id = R.id.loading;
            Loading loading = (Loading) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading != null) {
                id = R.id.shimmer;
                ShimmerEffect shimmerEffect = (ShimmerEffect) ViewFinder.findChildViewById(view, R.id.shimmer);
                if (shimmerEffect != null) {
                    // The inflated root itself is cast to DrawerLayout, so the layout's root must
                    // be one. It fills two argument positions of the binding constructor.
                    DrawerLayout drawerLayout = (DrawerLayout) view;
                    id = R.id.emptyResult;
                    EmptyResult emptyResult = (EmptyResult) ViewFinder.findChildViewById(view, R.id.emptyResult);
                    if (emptyResult != null) {
                        id = R.id.fab;
                        FloatingActionButton addButton = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.fab);
                        if (addButton != null) {
                            id = R.id.itemsList;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.itemsList);
                            if (recyclerView != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    binding = new DrawerListBinding(drawerLayout, coordinatorLayout, loading, shimmerEffect,
                                            drawerLayout, emptyResult, addButton, recyclerView, toolbar, 5);
                                    setContentView(binding.getDrawerLayout());
                                    // Everything below needs this extra: a null category makes
                                    // both the title line and loadSubCategories throw.
                                    category = (Categories) MyApp.getUtils().getExtra(this, "categories");
                                    // Created before the adapter, because the adapter constructor
                                    // receives it.
                                    itemListener = new ActivityResultHandler(this, 1);
                                    subCategoryListener = new SubCategoryListener(this, 0);
                                    ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(this, 1));
                                    categoryAdapter = new MultiTypeAdapter(this,itemListener,17);
                                    ((RecyclerView) binding.recyclerView).setAdapter(categoryAdapter);
                                    ((RecyclerView) binding.recyclerView).addItemDecoration(MyApp.getUtils().getDivider(this, ((RecyclerView) binding.recyclerView).getContext()));
                                    ((FloatingActionButton) binding.addButton).setOnClickListener(new ScreenClickDispatcher(this, 23));
                                    ((Toolbar) binding.toolbar).setTitle(UiMappings.startBuilder("زیردسته های ").append(category.getTitle()).toString());
                                    // Runs after the adapter, divider and title are in place, so
                                    // the list is filled only on a fully built screen.
                                    loadSubCategories();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adds nothing to the superclass; this screen's setup lives in bindViews.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Clears the adapter before adding, so a repeat call replaces the list instead of appending to
     * it. The empty-result container is shown exactly when the adapter ends up empty, e.g. for a
     * category with zero sub-categories.
     */
    public final void loadSubCategories() {
        categoryAdapter.clearItems();
        categoryAdapter.addItems(category.getSubCategories());
        ((EmptyResult) binding.emptyResult).setContainerVisible(categoryAdapter.isEmpty());
    }

}
