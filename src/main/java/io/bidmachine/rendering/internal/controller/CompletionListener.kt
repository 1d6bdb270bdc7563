/*
 * Value listener that resets the controller's current component when it receives a completion
 * value.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ValueListener

internal class CompletionListener(
    private val controller: RenderController,
) : ValueListener {

    override fun onExecute(value: Any?) {
        // The value must be a Boolean; null or another type fails the cast.
        notifyCompletion(value as Boolean)
    }

    fun notifyCompletion(completed: Boolean) {
        // Safe call: nothing happens when no component is current.
        controller.currentComponent()?.reset()
    }
}
