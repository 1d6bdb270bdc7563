/*
 * A playing component: its duration, pause and resume.
 */
package io.bidmachine.rendering.internal

internal interface Playback {

    fun updateDuration(totalTimeMillis: Long)

    fun pause()

    fun resume()
}
