package unnamed;

import android.content.Intent;
import android.view.View;

import ir.sellera.devtools.Views.SearchBox;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;
import ir.sellera.shahrinja.Views.Client.Activities.MapItemsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.MapItemsListener;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The map screen's buttons, told apart by action: 0 the type label (picks booths, clinics or
 * ads), 1 the category label (picks a sub-category of the type's categories), 2 the back image,
 * 3 the search box's stop icon (clears the search), 4 the city of the search box (picks a city).
 */
public final class ViewClickHandler implements View.OnClickListener {
    /** Category type of each map type: booths, clinics, ads. */
    public static final int[] CATEGORY_TYPES = {5, 3, 0};

    public final MapItemsActivity activity;
    public final int action;

    public ViewClickHandler(MapItemsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // The choice reaches MapItemsListener.onFilterChanged.
                List<ItemModel> types = new ArrayList<>();
                for (int type = 0; type < ListUtils.MAP_TYPES.length; type++) {
                    types.add(new ItemModel(type, ListUtils.getTypeTitle(type)));
                }
                new ActionDialog(types, new MapItemsListener(activity, 7)).show(activity.w(), "نوع موارد نقشه");
                return;
            }
            case 1: {
                // The picker opens at the type's categories; the picked sub-category returns through
                // categoryPickLauncher.
                Intent intent = new Intent(activity, SubCategorySelectorActivity.class);
                intent.putExtra("ListSubCategories", ListSubCategories.convertToSubCategories(
                        MyApp.getPreferenceStore(activity).getCategories(CATEGORY_TYPES[activity.filter.getType()])));
                activity.categoryPickLauncher.launch(intent);
                return;
            }
            case 2:
                activity.finish();
                return;
            case 3:
                // An emptied search shows every item of the type and category again.
                SearchBox.clearSearch((SearchBox) activity.binding.searchBox);
                activity.filter.setTextSearch("");
                activity.resetSearch();
                return;
            default:
                activity.cityPickLauncher.launch(MyApp.getMessageHelper().buildIntent(activity, CitySelectorActivity.class,
                        "displayDefaultItem", Boolean.FALSE));
                return;
        }
    }
}
