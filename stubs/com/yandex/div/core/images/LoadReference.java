/*
 * Stand-in for the div library's reference to a running image load, used only as a type.
 */
package com.yandex.div.core.images;

public interface LoadReference {
}
