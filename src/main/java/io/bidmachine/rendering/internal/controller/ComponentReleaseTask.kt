/*
 * Task that calls stop() on the component it holds, casting it to RenderComponent when it runs.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.RenderComponent
import io.bidmachine.rendering.internal.SafeRunnable

internal class ComponentReleaseTask(private val component: Any) : SafeRunnable {

    /**
     * The cast assumes the constructor was given a RenderComponent.
     */
    override fun onRun() {
        (component as RenderComponent).stop()
    }
}
