/*
 * Runnable that stops the given component, which is stored untyped and cast to RenderComponent at
 * run time.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.RenderComponent
import io.bidmachine.rendering.internal.SafeRunnable

internal class ComponentResetTask(private val component: Any) : SafeRunnable {

    override fun onRun() {
        (component as RenderComponent).stop()
    }
}
