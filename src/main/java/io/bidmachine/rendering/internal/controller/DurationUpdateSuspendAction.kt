/*
 * Resolves a component by id and, when its type matches, hands it a new total duration on the UI
 * thread. A missing or mismatched component is reported.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.Playback
import io.bidmachine.rendering.internal.SafeRunnable
import io.bidmachine.rendering.utils.UiUtils

internal suspend fun RenderController.durationUpdateSuspendAction(
    id: String, tag: String,
    expectedType: Class<*>, expectedTypeName: String,
    totalTimeMillis: Long,
) {
    val actual = componentById(id)
    if (actual == null) {
        reportMissingComponent(tag, id)
    } else if (expectedType.isInstance(actual)) {
        UiUtils.onUiThread(object : SafeRunnable {
            override fun onRun() {
                (actual as Playback).updateDuration(totalTimeMillis)
            }
        })
    } else {
        reportUnexpectedComponentType(tag, id, expectedTypeName)
    }
}
