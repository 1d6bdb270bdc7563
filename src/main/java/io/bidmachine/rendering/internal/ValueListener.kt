/*
 * Receives a value when an action executes.
 */
package io.bidmachine.rendering.internal

internal interface ValueListener {

    fun onExecute(value: Any?)
}
