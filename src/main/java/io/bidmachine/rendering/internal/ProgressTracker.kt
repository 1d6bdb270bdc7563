/*
 * Receives playback progress: total and current time and the fraction played.
 */
package io.bidmachine.rendering.internal

internal interface ProgressTracker {

    fun updateProgress(totalTimeMillis: Long, currentTimeMillis: Long, progress: Float)
}
