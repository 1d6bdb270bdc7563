/*
 * Runnable that makes a component visible again through the controller.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.SafeRunnable
import io.bidmachine.rendering.utils.VisibilityChanger

internal class RestoreVisibilityTask(
    private val changer: Any,
    private val controller: RenderController,
) : SafeRunnable {

    override fun onRun() {
        val visibilityChanger = changer as VisibilityChanger
        // true requests a visible state, paired with a VisibilityShowRunnable for the same
        // changer.
        controller.changeVisibility(visibilityChanger, true, VisibilityShowRunnable(visibilityChanger))
    }
}
