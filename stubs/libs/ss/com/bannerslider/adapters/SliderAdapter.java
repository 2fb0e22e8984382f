/*
 * Stand-in for the bannerslider library's adapter: the slides a Slider pages through. The app's
 * adapters extend it under the name unnamed.SliderAdapter.
 */
package ss.com.bannerslider.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives the number of slides, makes the view of one slide and fills it for a position.
 */
public abstract class SliderAdapter {

    public abstract int getItemCount();

    /**
     * Makes an empty slide view; the Slider sizes it to fill the slider.
     */
    public abstract View onCreateSlide(ViewGroup parent);

    /**
     * Shows the slide at position (0 to getItemCount() - 1) in a view made by onCreateSlide.
     */
    public abstract void onBindSlide(int position, View slide);
}
