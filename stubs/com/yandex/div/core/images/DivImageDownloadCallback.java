/*
 * Stand-in for the div library's image download callback, used only as a type.
 */
package com.yandex.div.core.images;

public interface DivImageDownloadCallback {
}
