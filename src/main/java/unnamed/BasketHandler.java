package unnamed;

/**
 * Marks the basket manager, which is also the image loader the banner sliders use
 * (Slider.imageLoadingService).
 */
public interface BasketHandler extends ImageLoadingService {
}
