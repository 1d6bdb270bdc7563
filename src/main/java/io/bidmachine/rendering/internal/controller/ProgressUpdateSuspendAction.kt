/*
 * Looks up a component by id and, when it matches the expected type, passes playback progress to
 * it on the UI thread. A missing or mismatched component is reported with the tag.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ProgressTracker
import io.bidmachine.rendering.internal.SafeRunnable
import io.bidmachine.rendering.utils.UiUtils

internal suspend fun RenderController.progressUpdateSuspendAction(
    id: String, tag: String,
    expectedType: Class<*>, expectedTypeName: String,
    totalTimeMillis: Long, currentTimeMillis: Long, progress: Float,
) {
    val actual = componentById(id)
    if (actual == null) {
        reportMissingComponent(tag, id)
    } else if (expectedType.isInstance(actual)) {
        UiUtils.onUiThread(object : SafeRunnable {
            // The three values are forwarded as given, e.g. 30000, 15000 and 0.5; none is computed
            // or checked here.
            override fun onRun() {
                (actual as ProgressTracker).updateProgress(totalTimeMillis, currentTimeMillis, progress)
            }
        })
    } else {
        reportUnexpectedComponentType(tag, id, expectedTypeName)
    }
}
