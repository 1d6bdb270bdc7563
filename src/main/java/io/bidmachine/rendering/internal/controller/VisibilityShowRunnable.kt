/*
 * A SafeRunnable that, when run, makes the held VisibilityChanger visible by passing true.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.SafeRunnable
import io.bidmachine.rendering.utils.VisibilityChanger

internal class VisibilityShowRunnable(
    private val changer: VisibilityChanger
) : SafeRunnable {

    override fun onRun() {
        changer.setVisibility(true)
    }
}
