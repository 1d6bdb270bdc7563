/*
 * When run, makes the found element the target controller's current component.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.RenderComponent
import io.bidmachine.rendering.internal.SafeRunnable

internal class ViewLookupRunnable(
    private val value: Any,
    private val target: RenderController
) : SafeRunnable {

    override fun onRun() {
        target.current = value as RenderComponent
    }
}
