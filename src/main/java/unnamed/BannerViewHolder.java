/*
 * Holds one banner slide whose item view is itself a rounded image, and loads a URL into that
 * image. loadImage takes the slider's shared image-loading service, treats it as a BasketManager
 * and reads its fields as the scale type, a mode and the Context. It rounds the corners, then
 * fetches the image through the message helper only while that helper reports a connection.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

import ir.sellera.shahrinja.Library.MyApp;

import ss.com.bannerslider.Slider;

public final class BannerViewHolder extends BaseViewHolder {

    public ShapeableImageView imageView;

    public final void loadImage(String url, long length) {
        // A null url leaves the view untouched: no scale type, shape or load is applied.
        if (url != null) {
            ImageLoadingService service = Slider.getImageLoadingService();
            ShapeableImageView into = this.imageView;
            BasketManager manager = (BasketManager) service;
            into.setScaleType((ImageView.ScaleType) manager.listener);
            // All four corners share one rounded treatment with a radius of 10.
            ShapeAppearanceModel.Builder model = new ShapeAppearanceModel.Builder();
            model.setAllCorners(CornerFamily.ROUNDED, 10.0F);
            into.setShapeAppearanceModel(model.build());
            // The image is fetched only when the helper reports the manager's Context as
            // connected.
            if ((ActionType) manager.database == ActionType.edit && MyApp.getMessageHelper().isConnected((Context) manager.items) || MyApp.getMessageHelper().isConnected((Context) manager.items)) {
                MyApp.getMessageHelper().loadInto(((Context) manager.items).getApplicationContext(), url, length, into);
            }

        }
    }

    public BannerViewHolder(final View view) {
        super(view);
        // The item view must be a ShapeableImageView, or this cast throws ClassCastException.
        this.imageView = (ShapeableImageView)view;
    }

}
