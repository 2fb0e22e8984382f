/*
 * Stand-in for the bannerslider library's adapter under the name the app's adapters extend: each
 * slide is a rounded image view held by a BannerViewHolder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Makes each slide a ShapeableImageView with its BannerViewHolder and lets the subclass fill the
 * holder in bindItem.
 */
public abstract class SliderAdapter extends ss.com.bannerslider.adapters.SliderAdapter {

    public abstract void bindItem(int position, BannerViewHolder holder);

    @Override
    public View onCreateSlide(ViewGroup parent) {
        ShapeableImageView imageView = new ShapeableImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(new BannerViewHolder(imageView));
        return imageView;
    }

    @Override
    public void onBindSlide(int position, View slide) {
        bindItem(position, (BannerViewHolder) slide.getTag());
    }
}
