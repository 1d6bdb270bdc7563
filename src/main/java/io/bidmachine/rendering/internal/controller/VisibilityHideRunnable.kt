/*
 * Runnable that hides a component by passing false to its VisibilityChanger whenever it runs.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.SafeRunnable
import io.bidmachine.rendering.utils.VisibilityChanger

internal class VisibilityHideRunnable(private val changer: VisibilityChanger) : SafeRunnable {

    override fun onRun() {
        changer.setVisibility(false)
    }
}
