/*
 * Runs one AdElement's perform call as a cancelable task, reporting any thrown error instead of
 * letting it propagate.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.AdElement
import io.bidmachine.rendering.internal.ErrorReporter
import io.bidmachine.rendering.utils.taskmanager.CancelableTask

internal class AdElementTask(private val adElement: AdElement) : CancelableTask() {

    override fun runTask() {
        try {
            adElement.perform()
        } catch (error: Throwable) {
            // Catching Throwable keeps every failure, errors included, inside runTask.
            ErrorReporter.report(error)
        }
    }

}
