/*
 * When run, casts the held element to TextListener and passes it the text given at construction.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.SafeRunnable
import io.bidmachine.rendering.internal.TextListener

internal class TextListenerRunnable(
    private val target: Any,
    private val text: String
) : SafeRunnable {

    override fun onRun() {
        (target as TextListener).onText(text)
    }
}
