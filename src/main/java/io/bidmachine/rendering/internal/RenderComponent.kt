/*
 * A component of a rendered ad that can be stopped and reset.
 */
package io.bidmachine.rendering.internal

internal interface RenderComponent {

    fun stop()

    fun reset()
}
