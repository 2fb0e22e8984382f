package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

import ir.sellera.shahrinja.Library.MyApp;

import ss.com.bannerslider.Slider;

public final class BannerViewHolder extends BaseViewHolder {

    public ShapeableImageView imageView;

    public final void loadImage(String url, long length) {
        // A null url leaves the view untouched.
        if (url != null) {
            ImageLoadingService service = Slider.getImageLoadingService();
            ShapeableImageView into = this.imageView;
            // The slider's service must be a BasketManager, whose listener must be a ScaleType and
            // whose items must be a Context.
            BasketManager manager = (BasketManager) service;
            into.setScaleType((ImageView.ScaleType) manager.listener);
            BoothRegisterBinding model = new BoothRegisterBinding();
            // All four corners share one size, and each is validated after assignment.
            CornerSize size = Preconditions.createCornerSize(0);
            model.topLeft = size;
            BoothRegisterBinding.validate(size);
            (model).topRight = size;
            BoothRegisterBinding.validate(size);
            (model).bottomRight = size;
            BoothRegisterBinding.validate(size);
            model.bottomLeft = size;
            BoothRegisterBinding.validate(size);
            model.setRadius(10.0F);
            into.setShapeAppearanceModel(new ShapeAppearance(model));
            // Loading requires isConnected to return true for manager.items.
            if ((ActionType) manager.itemSuffix == ActionType.edit && MyApp.getMessageHelper().isConnected((Context) manager.items) || MyApp.getMessageHelper().isConnected((Context) manager.items)) {
                MyApp.getMessageHelper().loadInto(((Context) manager.items).getApplicationContext(), url, length, into);
            }

        }
    }

    public BannerViewHolder(final View view) {
        super(view);
        // The item view itself must be a ShapeableImageView.
        this.imageView = (ShapeableImageView)view;
    }

}
