/*
 * Resolves a component by id and, if it has the expected type, calls load() on it on the UI
 * thread. A missing component or a type mismatch is reported instead.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.Lifecycle
import io.bidmachine.rendering.internal.SafeRunnable
import io.bidmachine.rendering.utils.UiUtils

internal suspend fun RenderController.componentLoadSuspendAction(
    id: String, tag: String, expectedType: Class<*>, expectedTypeName: String,
) {
    val actual = componentById(id)
    if (actual == null) {
        reportMissingComponent(tag, id)
    } else if (expectedType.isInstance(actual)) {
        UiUtils.onUiThread(object : SafeRunnable {
            // The cast relies on expectedType being a Lifecycle type.
            override fun onRun() {
                (actual as Lifecycle).load()
            }
        })
    } else {
        reportUnexpectedComponentType(tag, id, expectedTypeName)
    }
}
