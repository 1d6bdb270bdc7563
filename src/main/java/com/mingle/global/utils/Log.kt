/*
 * Debug logging of a caught throwable through android.util.Log.
 */
package com.mingle.global.utils

object Log {

    private const val TAG = "Log"

    fun d(throwable: Throwable) {
        android.util.Log.d(TAG, throwable.message, throwable)
    }
}
