/*
 * Looks up a named element through the controller, checks its class against [type], and on a match
 * hands it with [target] to a ViewLookupRunnable posted on the UI thread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils

// Resolves the element stored under [key]; a missing element or one of the wrong type is reported, otherwise the action runs on the UI thread.
internal class ViewLookupCoroutine(
    private val controller: RenderController,
    private val key: String,
    private val missingMessage: String,
    private val type: Class<*>,
    private val wrongTypeMessage: String,
    private val target: RenderController
) {

    fun execute() {
        val value = controller.findNamed(key)
        if (value == null) {
            // A null lookup ends here, and nothing is posted to the UI thread.
            RenderController.reportMissing(controller, missingMessage, key)
        } else if (!type.isInstance(value)) {
            RenderController.reportMismatch(controller, missingMessage, key, wrongTypeMessage)
        } else {
            UiUtils.onUiThread(ViewLookupRunnable(value, target))
        }
    }
}
