/*
 * Click handler for the products screen, where kind picks an action on the shared
 * ProductsActivity. Kind 0 opens the editor activity for the booth's type through the activity's
 * result launcher. Kind 1 shows a product search dialog wired to the activity's filter callback.
 * Kind 2 shows a filter dialog seeded with the current filter and the date-change callbacks, and
 * any other kind hides the top button and scrolls the list back to the first item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ProductsFilter;
import ir.sellera.shahrinja.Views.Panel.Activities.ProductsActivity;

import java.util.Objects;

public final class ProductsClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductsActivity activity;

    public ProductsClickListener(ProductsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ProductsActivity productsActivity = activity;
                // Without a booth there is no type to pick the editor class, so the click does
                // nothing.
                if (productsActivity.booth != null) {
                    Intent intent = new Intent(productsActivity, MyApp.getAuthHelper().getEditorClass(productsActivity.booth.getType()));
                    // The editor receives the add action and the booth as extras, and its result
                    // comes back through activityLauncher.
                    intent.putExtra("actionType", ActionType.add);
                    intent.putExtra("booth", productsActivity.booth);
                    productsActivity.activityLauncher.launch(intent);
                    return;
                }
                return;
            }
            case 1: {
                final ProductsActivity productsActivity = activity;
                int i = ProductsActivity.ALL_TYPES;
                Objects.requireNonNull(productsActivity);
                final ProductSearchDialog searchDialog = new ProductSearchDialog();
                // The listener is set before show, so the dialog has the activity's onFilterApply
                // callback from its first use.
                searchDialog.listener = productsActivity.onFilterApply;
                searchDialog.show(productsActivity.getSupportFragmentManager(), "جستجوی محصول");
                return;
            }
            case 2: {
                final ProductsActivity productsActivity = activity;
                int i = ProductsActivity.ALL_TYPES;
                Objects.requireNonNull(productsActivity);
                final ProductsFilterDialog productsFilterDialog = new ProductsFilterDialog();
                ProductsFilter productsFilter = productsActivity.filter;
                ProductsActivityCallbacks productsActivityCallbacks = productsActivity.onDateChange;
                // The dialog receives the activity's current filter reference and the onDateChange
                // callbacks as its controller.
                productsFilterDialog.filter = productsFilter;
                productsFilterDialog.controller = productsActivityCallbacks;
                productsFilterDialog.show(productsActivity.getSupportFragmentManager(), "فیلتر محصولات");
                return;
            }
            default: {
                ProductsActivity productsActivity = activity;
                FloatingActionButton floatingActionButton = (FloatingActionButton) productsActivity.binding.topButton;
                // 8 is View.GONE, which takes the button out of layout while the list scrolls back
                // to position 0.
                floatingActionButton.setVisibility(8);
                ((RecyclerView) productsActivity.binding.productsRecycler).smoothScrollToPosition(0);
                return;
            }
        }
    }
}
