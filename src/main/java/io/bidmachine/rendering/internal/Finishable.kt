/*
 * A component that can be finished.
 */
package io.bidmachine.rendering.internal

internal interface Finishable {

    fun finish()
}
