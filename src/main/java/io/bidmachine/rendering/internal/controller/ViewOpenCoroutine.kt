/*
 * Looks up a named element through the controller and, only when it is an instance of [type],
 * posts a ViewOpenRunnable that opens it on the UI thread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils

// Resolves the element stored under [key]; a missing element or one of the wrong type is reported, otherwise the action runs on the UI thread.
internal class ViewOpenCoroutine(
    private val controller: RenderController,
    private val key: String,
    private val missingMessage: String,
    private val type: Class<*>,
    private val wrongTypeMessage: String
) {

    fun execute() {
        val value = controller.findNamed(key)
        if (value == null) {
            RenderController.reportMissing(controller, missingMessage, key)
        } else if (!type.isInstance(value)) {
            // The type check runs on the calling thread before anything is posted, so the
            // runnable's later cast relies on it.
            RenderController.reportMismatch(controller, missingMessage, key, wrongTypeMessage)
        } else {
            UiUtils.onUiThread(ViewOpenRunnable(value))
        }
    }
}
