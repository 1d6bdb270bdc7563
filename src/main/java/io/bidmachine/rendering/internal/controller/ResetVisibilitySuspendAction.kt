/*
 * Looks up a component by id and, if it is an instance of the expected type, posts UI-thread work
 * that asks the given controller to hide it. A missing component or one of another type is
 * reported with the tag and id, and nothing is posted.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.SafeRunnable
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.rendering.utils.VisibilityChanger

internal suspend fun RenderController.resetVisibilitySuspendAction(
    id: String, tag: String,
    expectedType: Class<*>, expectedTypeName: String,
    controller: RenderController,
) {
    val actual = componentById(id)
    if (actual == null) {
        reportMissingComponent(tag, id)
    } else if (expectedType.isInstance(actual)) {
        UiUtils.onUiThread(object : SafeRunnable {
            override fun onRun() {
                // The cast assumes callers pass an expectedType that implements VisibilityChanger.
                val visibilityChanger = actual as VisibilityChanger
                // The same changer goes to changeVisibility both directly with false and inside a
                // VisibilityHideRunnable.
                controller.changeVisibility(visibilityChanger, false, VisibilityHideRunnable(visibilityChanger))
            }
        })
    } else {
        reportUnexpectedComponentType(tag, id, expectedTypeName)
    }
}
