/*
 * Looks up a named element through the controller and, once it passes the [type] check, posts a
 * TextListenerRunnable carrying [text] to the UI thread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils

// Resolves the element stored under [key]; a missing element or one of the wrong type is reported, otherwise [text] is delivered on the UI thread.
internal class TextListenerCoroutine(
    private val controller: RenderController,
    private val key: String,
    private val missingMessage: String,
    private val type: Class<*>,
    private val wrongTypeMessage: String,
    private val text: String
) {

    fun execute() {
        val value = controller.findNamed(key)
        if (value == null) {
            // On a null lookup nothing is posted and [text] is dropped.
            RenderController.reportMissing(controller, missingMessage, key)
        } else if (!type.isInstance(value)) {
            RenderController.reportMismatch(controller, missingMessage, key, wrongTypeMessage)
        } else {
            // [text] is fixed at construction, so every execute call delivers that same string.
            UiUtils.onUiThread(TextListenerRunnable(value, text))
        }
    }
}
