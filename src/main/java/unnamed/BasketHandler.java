package unnamed;

/**
 * Marks the basket manager, which is also the image loader the banner sliders use (Slider.v).
 */
public interface BasketHandler extends ImageLoadingService {
}
