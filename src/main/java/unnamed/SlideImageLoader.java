package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * SliderImageLoader under the name the experts home screen uses.
 */
public class SlideImageLoader extends SliderImageLoader {
    public SlideImageLoader(Context context, ImageView.ScaleType scaleType) {
        super(context, scaleType);
    }
}
