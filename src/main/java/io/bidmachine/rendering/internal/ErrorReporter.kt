/*
 * Logs errors that the renderer catches instead of letting them escape.
 */
package io.bidmachine.rendering.internal

import android.util.Log

internal object ErrorReporter {

    private const val TAG = "ErrorReporter"

    fun report(error: Throwable) {
        Log.e(TAG, error.toString(), error)
    }
}
