package unnamed;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Views.Client.Activities.BoothsActivity;

/**
 * The shops tab's category clicks: a category opens the booths of that category.
 */
public final class ShopFragmentCallback implements CategoryClickListener {
    public final ShopFragment fragment;

    public ShopFragmentCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void deliver(CategoryItem item, ActionType action, int position) {
        MyApp.getMessageHelper().openActivity(fragment.getActivity(), BoothsActivity.class, "generalCategory",
                new GeneralCategory(item.id, item.title), false);
    }
}
