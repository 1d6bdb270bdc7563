/*
 * Small collection helpers.
 */
package com.mingle.twine.utils

object TwineUtils {

    fun isEmpty(collection: Collection<*>?): Boolean {
        // True for a null collection as well as an empty one.
        return collection == null || collection.isEmpty()
    }
}
