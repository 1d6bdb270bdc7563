/*
 * When run, casts the held element to Lifecycle and calls dispatch on it.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.Lifecycle
import io.bidmachine.rendering.internal.SafeRunnable

internal class LifecycleRunnable(
    private val target: Any
) : SafeRunnable {

    override fun onRun() {
        (target as Lifecycle).dispatch()
    }
}
