/*
 * Runnable that stops a render component; the component is cast to RenderComponent only when run.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.RenderComponent
import io.bidmachine.rendering.internal.SafeRunnable

/**
 * A non-RenderComponent argument is accepted here and fails only at run time.
 */
internal class ComponentStopTask(private val component: Any) : SafeRunnable {

    override fun onRun() {
        (component as RenderComponent).stop()
    }
}
