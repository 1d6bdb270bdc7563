/*
 * Receives a text.
 */
package io.bidmachine.rendering.internal

internal interface TextListener {

    fun onText(text: String)
}
