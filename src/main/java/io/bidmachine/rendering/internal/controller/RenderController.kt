/*
 * Holds the components of one ad by id and its named elements by key, the component that a view
 * lookup made current, and reports missing or mistyped components through ErrorReporter.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorReporter
import io.bidmachine.rendering.internal.RenderComponent
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.rendering.utils.VisibilityChanger

internal class RenderController(
    private val components: Map<String, Any>,
    private val namedElements: Map<String, Any>,
) {

    /**
     * Set by ViewLookupRunnable; CompletionListener resets it.
     */
    var current: RenderComponent? = null

    fun componentById(id: String): Any? {
        return components[id]
    }

    fun findNamed(key: String): Any? {
        return namedElements[key]
    }

    fun currentComponent(): RenderComponent? {
        return current
    }

    /**
     * The runnable carries the change for [changer] to [visible]; it runs on the UI thread.
     */
    fun changeVisibility(changer: VisibilityChanger, visible: Boolean, runnable: Runnable) {
        UiUtils.onUiThread(runnable)
    }

    fun reportMissingComponent(tag: String, id: String) {
        report("$tag: no component with id $id")
    }

    fun reportUnexpectedComponentType(tag: String, id: String, typeName: String) {
        report("$tag: component $id is not a $typeName")
    }

    private fun report(message: String) {
        ErrorReporter.report(IllegalStateException(message))
    }

    companion object {

        fun reportMissing(controller: RenderController, message: String, key: String) {
            controller.report("$message: $key")
        }

        fun reportMismatch(controller: RenderController, message: String, key: String, wrongTypeMessage: String) {
            controller.report("$message: $key $wrongTypeMessage")
        }
    }
}
