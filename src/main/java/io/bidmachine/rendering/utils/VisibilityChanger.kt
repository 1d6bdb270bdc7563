/*
 * Shows or hides a View; while locked, the View keeps the visibility it has.
 */
package io.bidmachine.rendering.utils

import android.view.View

internal open class VisibilityChanger(private val view: View) {

    private var locked = false

    fun setVisibility(visible: Boolean) {
        if (!locked) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun lockVisibility(locked: Boolean) {
        this.locked = locked
    }

    fun unlockVisibility() {
        locked = false
    }
}
