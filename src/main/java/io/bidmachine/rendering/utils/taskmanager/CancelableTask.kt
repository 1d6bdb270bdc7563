/*
 * A task run as a Runnable; its work is runTask().
 */
package io.bidmachine.rendering.utils.taskmanager

internal abstract class CancelableTask : Runnable {

    abstract fun runTask()

    override fun run() {
        runTask()
    }
}
