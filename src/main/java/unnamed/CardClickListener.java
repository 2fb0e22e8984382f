package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Views.Panel.Activities.ProductsActivity;

/**
 * The statistics card of the booth dashboards (index: 0 jewelry, 1 real estate, 2 shop,
 * 3 auto expo): it opens the products of the booth in the fragment's "booth" argument.
 */
public final class CardClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int index;

    public CardClickListener(Fragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Booth booth = (Booth) fragment.requireArguments().getSerializable("booth");
        MyApp.getMessageHelper().openActivity(fragment.requireActivity(), ProductsActivity.class, "booth", booth, false);
    }
}
