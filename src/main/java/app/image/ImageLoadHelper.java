/*
 * Static wrappers that hand image requests to a DivImageLoader and return its LoadReference, plus
 * a check on whether preloading is supported.
 */
package app.image;

import com.yandex.div.core.images.DivImageDownloadCallback;
import com.yandex.div.core.images.DivImageLoader;
import com.yandex.div.core.images.LoadReference;

public abstract class ImageLoadHelper {

    public static LoadReference loadImage(DivImageLoader imageLoader,
        String url,
        DivImageDownloadCallback saveImageCallback, int priority) {
        return imageLoader.loadImage(url, saveImageCallback);
    }

    public static LoadReference loadImageBytes(DivImageLoader imageLoader,
        String url,
        DivImageDownloadCallback saveImageCallback, int priority) {
        // Bytes variant of loadImage; the loader supplies both the callback delivery and the
        // returned reference.
        return imageLoader.loadImageBytes(url, saveImageCallback);
    }

    public static Boolean isPreloadSupported(DivImageLoader imageLoader) {
        // Answers FALSE for every loader, null included, without calling into it.
        return Boolean.FALSE;
    }
}
