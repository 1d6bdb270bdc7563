/*
 * A component with a load step and a dispatched lifecycle event.
 */
package io.bidmachine.rendering.internal

internal interface Lifecycle {

    fun load()

    fun dispatch()
}
