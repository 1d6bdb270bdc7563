/*
 * Looks up a named element through the controller and, only if it is an instance of [type], posts
 * a ViewUnlockRunnable that unlocks its visibility on the UI thread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils

// Resolves the element stored under [key]; a missing element or one of the wrong type is reported, otherwise its visibility is unlocked on the UI thread.
internal class ViewUnlockCoroutine(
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
            // A mismatch is reported with both messages and the key, and the element is left
            // unchanged.
            RenderController.reportMismatch(controller, missingMessage, key, wrongTypeMessage)
        } else {
            UiUtils.onUiThread(ViewUnlockRunnable(value))
        }
    }
}
