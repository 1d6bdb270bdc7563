/*
 * Finds a component by id and, when it matches the expected type, sets its visibility lock on the
 * UI thread. Otherwise the missing id or mismatched type is reported with the tag.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.SafeRunnable
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.rendering.utils.VisibilityChanger

internal suspend fun RenderController.lockVisibilitySuspendAction(
    id: String, tag: String,
    expectedType: Class<*>, expectedTypeName: String,
    locked: Boolean,
) {
    val actual = componentById(id)
    if (actual == null) {
        reportMissingComponent(tag, id)
    } else if (expectedType.isInstance(actual)) {
        // locked is captured when the runnable is built, so the value passed to this call is the
        // one applied.
        UiUtils.onUiThread(object : SafeRunnable {
            override fun onRun() {
                (actual as VisibilityChanger).lockVisibility(locked)
            }
        })
    } else {
        // The type name is supplied by the caller and only used in this report.
        reportUnexpectedComponentType(tag, id, expectedTypeName)
    }
}
