/*
 * Stand-in for the bannerslider library's image-loading service: the object a Slider holds for
 * loading its slides' images (Slider.imageLoadingService). The app's holders cast it to their own
 * loader and call nothing on this type, so it declares no method.
 */
package unnamed;

/**
 * Marks a loader of slide images that can be set as Slider.imageLoadingService.
 */
public interface ImageLoadingService {
}
