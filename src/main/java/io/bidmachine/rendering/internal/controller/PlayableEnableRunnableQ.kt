/*
 * When run, casts the held element to Playable and calls enable on it.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.Playable
import io.bidmachine.rendering.internal.SafeRunnable

internal class PlayableEnableRunnableQ(
    private val target: Any
) : SafeRunnable {

    override fun onRun() {
        (target as Playable).enable()
    }
}
