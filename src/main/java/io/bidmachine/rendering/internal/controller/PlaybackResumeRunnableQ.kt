/*
 * When run, casts the held element to Playback and calls resume on it.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.Playback
import io.bidmachine.rendering.internal.SafeRunnable

internal class PlaybackResumeRunnableQ(
    private val target: Any
) : SafeRunnable {

    override fun onRun() {
        (target as Playback).resume()
    }
}
