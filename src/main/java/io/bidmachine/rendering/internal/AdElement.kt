/*
 * An ad element that performs its action and can be opened.
 */
package io.bidmachine.rendering.internal

internal interface AdElement {

    fun perform()

    fun open()
}
