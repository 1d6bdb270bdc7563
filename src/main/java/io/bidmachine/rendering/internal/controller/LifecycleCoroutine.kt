/*
 * Looks up a named element through the controller and, once it matches [type], posts a
 * LifecycleRunnable that dispatches on it from the UI thread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils

// Resolves the element stored under [key]; a missing element or one of the wrong type is reported, otherwise the action runs on the UI thread.
internal class LifecycleCoroutine(
    private val controller: RenderController,
    private val key: String,
    private val missingMessage: String,
    private val type: Class<*>,
    private val wrongTypeMessage: String
) {

    fun execute() {
        val value = controller.findNamed(key)
        if (value == null) {
            // Reporting happens on the calling thread; only the matched path moves work onto the
            // UI thread.
            RenderController.reportMissing(controller, missingMessage, key)
        } else if (!type.isInstance(value)) {
            RenderController.reportMismatch(controller, missingMessage, key, wrongTypeMessage)
        } else {
            UiUtils.onUiThread(LifecycleRunnable(value))
        }
    }
}
