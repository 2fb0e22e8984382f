/*
 * Renders a product into a card layout and opens the product when the card is tapped. bindItem
 * loads the product image and its booth's logo through Glide, and fills in the product title,
 * booth title and city. It then shows either a price block or an availability message, depending
 * on isAvailable. The click listener set at the end goes through handleClick to the private
 * onItemClick, which hands this product to the auth helper.
 */
package ir.sellera.shahrinja.Models;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import ir.sellera.devtools.Views.TextView;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.R;

import java.util.Map;

import unnamed.ItemCardBinding;
import unnamed.ItemPresenter;
import unnamed.Product;
import unnamed.ViewMode;

public class GeneralProduct extends Product{

    public GeneralProduct(){
    }

    public String getInfoForShare() {
        return "";
    }

    @Override
    public Map toMapString() {
        return null;
    }

    @Override
    public void bindItem(ViewMode viewMode, View convertView, Context context) {
        ItemCardBinding itemCardBinding = ItemCardBinding.bind(convertView);

        // The last-modified value is the cache signature, so Glide reloads the image only when
        // that value changes. The no-image drawable shows while loading.
        Glide.with(context)
                .load(this.getImage())
                .signature(new ObjectKey(this.imageLastModified))
                .placeholder(R.drawable.ic_no_image)
                .into(itemCardBinding.image);

        itemCardBinding.countView.setValue(getTitle());

        // getBooth() and its city model must be non-null here, or the bind throws before any price
        // view is set.
        Glide.with(context)
                .load(this.getBooth().getLogo())
                .signature(new ObjectKey(this.getBooth().getLogoLastModified()))
                .placeholder(R.drawable.ic_no_image)
                .into((ImageView) itemCardBinding.infoLayout.logoView);

        ((ir.sellera.devtools.Views.TextView) itemCardBinding.infoLayout.titleView).setValue(this.getBooth().getTitle());
        ((ir.sellera.devtools.Views.TextView) itemCardBinding.infoLayout.cityView).setValue(this.getBooth().getCityModel().getCity());

        // Both branches set the visibility of every view they toggle, so the result does not
        // depend on what an earlier bind left on the same view.
        if (isAvailable()){
            itemCardBinding.titleView.setVisibility(View.GONE);

            itemCardBinding.priceView.setVisibility(View.VISIBLE);
            // With a discount, subtitleView shows the percentage and discountView the full price,
            // while priceView always gets the price after discount.
            if (isSetDiscount()){
                itemCardBinding.subtitleView.setVisibility(View.VISIBLE);
                itemCardBinding.discountView.setVisibility(View.VISIBLE);

                itemCardBinding.subtitleView.setValue(MyApp.getMessageHelper().formatNumber(this.getDiscount(), "%", ""));
                itemCardBinding.discountView.setValue(MyApp.getMessageHelper().formatNumber(this.getPrice(), "", ""));
            }else {
                itemCardBinding.subtitleView.setVisibility(View.GONE);
                itemCardBinding.discountView.setVisibility(View.GONE);
            }
            MyApp.getMessageHelper().setPriceText(itemCardBinding.priceView, getPriceAfterDiscount());
        }else {
            itemCardBinding.subtitleView.setVisibility(View.GONE);
            itemCardBinding.discountView.setVisibility(View.GONE);
            itemCardBinding.priceView.setVisibility(View.GONE);

            itemCardBinding.titleView.setVisibility(View.VISIBLE);
            // isAvailable() is false in this branch, so the helper is always asked for the
            // unavailable text and appearance.
            itemCardBinding.titleView.setValue(MyApp.getAuthHelper().getAvailabilityText(isAvailable()));
            itemCardBinding.titleView.setValueAppearance(MyApp.getAuthHelper().getAvailabilityAppearance(isAvailable()));
        }

        // The listener captures this product, so binding the same view to another product replaces
        // it.
        convertView.setOnClickListener(v -> handleClick(this, v, convertView));
    }

    @Override
    public void bindItemForManage(View convertView, Context context, int position, ItemPresenter presenter) {

    }


    /**
     * Casts the clicked view's context to Activity, so the card must sit in a hierarchy whose
     * context is an Activity, or this throws ClassCastException.
     */
    private void onItemClick(View view,View convertView){
        MyApp.getAuthHelper().openProduct((Activity) view.getContext(),this);
    }

    public static void handleClick(GeneralProduct product, View view,View convertView){
        product.onItemClick(view,convertView);
    }

}
