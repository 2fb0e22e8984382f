package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * The banner slider's image-loading service under the name the home and detail screens use: a
 * BasketManager made with a context and the scale type of the slides, which BannerViewHolder reads
 * when it loads each slide.
 */
public class SliderImageLoader extends BasketManager {
    public SliderImageLoader(Context context, ImageView.ScaleType scaleType) {
        super(context, scaleType);
    }
}
