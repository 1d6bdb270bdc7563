/*
 * A component whose playback can be enabled.
 */
package io.bidmachine.rendering.internal

internal interface Playable {

    fun enable()
}
