/*
 * Stand-in for the div library's image loader interface; the calling app supplies the loader.
 */
package com.yandex.div.core.images;

public interface DivImageLoader {

    LoadReference loadImage(String url, DivImageDownloadCallback callback);

    LoadReference loadImageBytes(String url, DivImageDownloadCallback callback);
}
