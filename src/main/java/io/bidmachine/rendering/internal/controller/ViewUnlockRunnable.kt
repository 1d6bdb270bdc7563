/*
 * When run, casts the held element to VisibilityChanger and calls unlockVisibility on it.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.SafeRunnable
import io.bidmachine.rendering.utils.VisibilityChanger

internal class ViewUnlockRunnable(
    private val target: Any
) : SafeRunnable {

    override fun onRun() {
        (target as VisibilityChanger).unlockVisibility()
    }
}
