/*
 * The renderer's tasks, suspend actions and coroutines against a RenderController holding one
 * component that implements every interface and one of no known type.
 */
package io.bidmachine.rendering.internal.controller

import android.os.Looper
import android.view.View
import io.bidmachine.rendering.internal.AdElement
import io.bidmachine.rendering.internal.Finishable
import io.bidmachine.rendering.internal.Lifecycle
import io.bidmachine.rendering.internal.Playable
import io.bidmachine.rendering.internal.Playback
import io.bidmachine.rendering.internal.ProgressTracker
import io.bidmachine.rendering.internal.RenderComponent
import io.bidmachine.rendering.internal.TextListener
import io.bidmachine.rendering.utils.VisibilityChanger
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

@RunWith(RobolectricTestRunner::class)
class RendererTest {

    /**
     * Records every call it receives in order, so assertions can check both which methods ran and
     * how often.
     */
    private class Component(view: View) : VisibilityChanger(view), AdElement, RenderComponent, Lifecycle,
        Playback, Playable, Finishable, ProgressTracker, TextListener {
        val calls = ArrayList<String>()
        override fun perform() { calls.add("perform") }
        override fun open() { calls.add("open") }
        override fun stop() { calls.add("stop") }
        override fun reset() { calls.add("reset") }
        override fun load() { calls.add("load") }
        override fun dispatch() { calls.add("dispatch") }
        override fun updateDuration(totalTimeMillis: Long) { calls.add("duration $totalTimeMillis") }
        override fun pause() { calls.add("pause") }
        override fun resume() { calls.add("resume") }
        override fun enable() { calls.add("enable") }
        override fun finish() { calls.add("finish") }
        override fun updateProgress(totalTimeMillis: Long, currentTimeMillis: Long, progress: Float) {
            calls.add("progress $totalTimeMillis $currentTimeMillis $progress")
        }
        override fun onText(text: String) { calls.add("text $text") }
    }

    private val view = View(RuntimeEnvironment.getApplication())
    private val component = Component(view)
    /**
     * "c" maps to the component and "x" to a String of no renderer type; any other id, such as
     * "none", is missing from both maps.
     */
    private val controller = RenderController(mapOf("c" to component, "x" to "other"), mapOf("c" to component, "x" to "other"))

    @Before
    fun clearLog() {
        // Clears earlier log entries so reports() counts only what this test reported.
        ShadowLog.reset()
    }

    /**
     * ErrorReporter logs error.toString(), so each message reads "java.lang.IllegalStateException:
     * " followed by the text RenderController built.
     */
    private fun reports(): List<String> = ShadowLog.getLogsForTag("ErrorReporter").map { it.msg }

    /**
     * Starts the block at once, then runs whatever it posted to the main Looper, so posted
     * visibility changes happen before the assertions.
     */
    private fun idle(block: suspend () -> Unit) {
        block.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun adElementTaskPerformsAndReportsThrownError() {
        // The second task's element throws; the error must be reported through ErrorReporter, not
        // escape run().
        AdElementTask(component).run()
        AdElementTask(object : AdElement {
            override fun perform() = throw IllegalStateException("broken")
            override fun open() {}
        }).run()
        assertEquals(listOf("perform"), component.calls)
        assertEquals(listOf("java.lang.IllegalStateException: broken"), reports())
    }

    @Test
    fun completionResetsTheComponentThatAViewLookupMadeCurrent() {
        // With no current component the first call must do nothing; after the lookup makes "c"
        // current, the second call resets it exactly once.
        CompletionListener(controller).onExecute(true)
        ViewLookupCoroutine(controller, "c", "missing", RenderComponent::class.java, "wrong", controller).execute()
        // The lookup is posted, so the main Looper is idled before the second completion call.
        shadowOf(Looper.getMainLooper()).idle()
        CompletionListener(controller).onExecute(true)
        assertEquals(listOf("reset"), component.calls)
    }

    @Test
    fun componentStopTasksStopAndReportAWrongType() {
        // The four tasks given the component each call stop(), whatever their names; the task
        // given a String reports one error.
        listOf(ComponentDisposeTask(component), ComponentReleaseTask(component), ComponentResetTask(component),
            ComponentStopTask(component), ComponentStopTask("other")).forEach { it.run() }
        assertEquals(List(4) { "stop" }, component.calls)
        assertEquals(1, reports().size)
    }

    @Test
    fun suspendActionsRunOnAFoundComponentAndReportTheRest() {
        // Each action receives an id and the class to check; Component::class.java matches only
        // "c", and "x" holds a String.
        val actions: List<suspend (String, Class<*>) -> Unit> = listOf(
            { id, type -> controller.componentLoadSuspendAction(id, "load", type, "Lifecycle") },
            { id, type -> controller.durationUpdateSuspendAction(id, "duration", type, "Playback", 30000) },
            { id, type -> controller.finishSuspendAction(id, "finish", type, "Finishable") },
            { id, type -> controller.progressUpdateSuspendAction(id, "progress", type, "ProgressTracker", 30000, 15000, 0.5f) },
            { id, type -> controller.lockVisibilitySuspendAction(id, "lock", type, "VisibilityChanger", false) },
            { id, type -> controller.resetVisibilitySuspendAction(id, "hide", type, "VisibilityChanger", controller) },
        )
        // Six actions times three ids: "c" succeeds, "none" and "x" each report once, giving 12
        // reports; lock(false) leaves the view unlocked, so hide makes it GONE.
        for (action in actions) {
            idle { action("c", Component::class.java) }
            idle { action("none", Component::class.java) }
            idle { action("x", Component::class.java) }
        }
        assertEquals(listOf("load", "duration 30000", "finish", "progress 30000 15000 0.5"), component.calls)
        assertEquals(View.GONE, view.visibility)
        // A missing id reports "tag: no component with id ..." and a wrong type "tag: component
        // ... is not a ...", as RenderController formats them.
        assertEquals("java.lang.IllegalStateException: load: no component with id none", reports()[0])
        assertEquals("java.lang.IllegalStateException: load: component x is not a Lifecycle", reports()[1])
        assertEquals(12, reports().size)
    }

    @Test
    fun namedCoroutinesPostOnAFoundElementAndReportTheRest() {
        // Five coroutines for each of three keys: "c" succeeds, while "none" and "x" report once
        // per coroutine, which gives 10 reports.
        for (key in listOf("c", "none", "x")) {
            LifecycleCoroutine(controller, key, "missing", Lifecycle::class.java, "not a lifecycle").execute()
            TextListenerCoroutine(controller, key, "missing", TextListener::class.java, "not a listener", "hi").execute()
            ViewOpenCoroutine(controller, key, "missing", AdElement::class.java, "not an element").execute()
            ViewUnlockCoroutine(controller, key, "missing", VisibilityChanger::class.java, "not a changer").execute()
            ViewLookupCoroutine(controller, key, "missing", RenderComponent::class.java, "not a component", controller).execute()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Unlock and lookup leave no call record; the lookup shows up only as the controller's
        // current component.
        assertEquals(listOf("dispatch", "text hi", "open"), component.calls)
        assertEquals(component, controller.currentComponent())
        // Index 5 is the first report for "x", after the five for "none"; a missing key reads
        // "message: key" and a wrong type appends the mismatch text.
        assertEquals("java.lang.IllegalStateException: missing: none", reports()[0])
        assertEquals("java.lang.IllegalStateException: missing: x not a lifecycle", reports()[5])
        assertEquals(10, reports().size)
    }

    @Test
    fun playbackRunnablesPauseResumeAndEnable() {
        // Four variants each of pause, resume and enable; each calls its one method once, in list
        // order.
        listOf(PlaybackPauseRunnableL(component), PlaybackPauseRunnableM(component), PlaybackPauseRunnableN(component),
            PlaybackPauseRunnableO(component), PlaybackResumeRunnableP(component), PlaybackResumeRunnableQ(component),
            PlaybackResumeRunnableR(component), PlaybackResumeRunnableS(component), PlayableEnableRunnableP(component),
            PlayableEnableRunnableQ(component), PlayableEnableRunnableR(component), PlayableEnableRunnableS(component),
        ).forEach { it.run() }
        assertEquals(List(4) { "pause" } + List(4) { "resume" } + List(4) { "enable" }, component.calls)
    }

    @Test
    fun visibilityHidesShowsAndStaysWhileLocked() {
        // Hide sets GONE and the restore task sets VISIBLE again.
        VisibilityHideRunnable(component).run()
        assertEquals(View.GONE, view.visibility)
        RestoreVisibilityTask(component, controller).run()
        assertEquals(View.VISIBLE, view.visibility)

        // Locking first turns the later hide into a no-op, because VisibilityChanger skips changes
        // while locked.
        idle { controller.lockVisibilitySuspendAction("c", "lock", VisibilityChanger::class.java, "VisibilityChanger", true) }
        idle { controller.resetVisibilitySuspendAction("c", "hide", VisibilityChanger::class.java, "VisibilityChanger", controller) }
        assertEquals(View.VISIBLE, view.visibility)
        // Unlocking lets the next hide take effect.
        ViewUnlockRunnable(component).run()
        VisibilityHideRunnable(component).run()
        assertEquals(View.GONE, view.visibility)
    }
}
