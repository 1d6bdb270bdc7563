/*
 * When run, casts the held element to AdElement and calls open on it.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.AdElement
import io.bidmachine.rendering.internal.SafeRunnable

internal class ViewOpenRunnable(
    private val target: Any
) : SafeRunnable {

    override fun onRun() {
        (target as AdElement).open()
    }
}
