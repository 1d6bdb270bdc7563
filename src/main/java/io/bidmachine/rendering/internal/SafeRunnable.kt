/*
 * A Runnable whose work is onRun(); any throwable from it goes to ErrorReporter.
 */
package io.bidmachine.rendering.internal

internal interface SafeRunnable : Runnable {

    fun onRun()

    override fun run() {
        try {
            onRun()
        } catch (error: Throwable) {
            ErrorReporter.report(error)
        }
    }
}
