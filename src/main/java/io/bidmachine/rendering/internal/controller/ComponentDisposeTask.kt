/*
 * Runnable wrapping a call to stop() on a component passed in untyped.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.RenderComponent
import io.bidmachine.rendering.internal.SafeRunnable

internal class ComponentDisposeTask(private val component: Any) : SafeRunnable {

    /**
     * A wrong argument type surfaces here as a failed cast.
     */
    override fun onRun() {
        (component as RenderComponent).stop()
    }
}
