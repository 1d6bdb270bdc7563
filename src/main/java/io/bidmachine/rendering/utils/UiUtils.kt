/*
 * Runs work on the main thread: at once when called there, else posted to the main Looper.
 */
package io.bidmachine.rendering.utils

import android.os.Handler
import android.os.Looper

internal object UiUtils {

    fun onUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }
}
