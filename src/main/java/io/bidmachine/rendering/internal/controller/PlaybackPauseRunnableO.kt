/*
 * When run, casts the held element to Playback and calls pause on it.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.Playback
import io.bidmachine.rendering.internal.SafeRunnable

internal class PlaybackPauseRunnableO(
    private val target: Any
) : SafeRunnable {

    override fun onRun() {
        (target as Playback).pause()
    }
}
