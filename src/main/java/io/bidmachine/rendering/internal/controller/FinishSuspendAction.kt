/*
 * Finds a component by id and, if it matches the expected type, calls finish() on it on the UI
 * thread. Other outcomes are reported.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.Finishable
import io.bidmachine.rendering.internal.SafeRunnable
import io.bidmachine.rendering.utils.UiUtils

internal suspend fun RenderController.finishSuspendAction(
    id: String, tag: String,
    expectedType: Class<*>, expectedTypeName: String,
) {
    val actual = componentById(id)
    if (actual == null) {
        reportMissingComponent(tag, id)
    } else if (expectedType.isInstance(actual)) {
        UiUtils.onUiThread(object : SafeRunnable {
            override fun onRun() {
                (actual as Finishable).finish()
            }
        })
    } else {
        reportUnexpectedComponentType(tag, id, expectedTypeName)
    }
}
