/*
 * Example, not a test: does the caller's part for each of the three parts under Robolectric and
 * prints what each job returns. Run by the README's example command.
 */
import android.os.Looper
import android.view.View
import app.hash.HashHelper
import app.image.ImageLoadHelper
import app.navigation.BackStackChangeListener
import app.player.PlayerPreloaders
import androidx.activity.BackEventCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.mingle.twine.data.UserDataManager
import com.mingle.twine.models.User
import com.ogury.ad.internal.y6
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.div.core.images.DivImageLoader
import com.yandex.div.core.images.LoadReference
import com.yandex.div.core.player.DivPlayerFactory
import com.yandex.div.data.Hashable
import io.bidmachine.rendering.internal.*
import io.bidmachine.rendering.internal.controller.*
import io.bidmachine.rendering.utils.VisibilityChanger
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

@RunWith(RobolectricTestRunner::class)
class Example {

    /**
     * A data class, so printing a returned reference shows the URL it carries.
     */
    private data class Reference(val url: String) : LoadReference

    /**
     * One object that is a VisibilityChanger over a real View and implements every renderer
     * interface, so any lookup by id finds it whatever type is asked for.
     */
    private class Component(private val name: String, view: View) : VisibilityChanger(view), AdElement,
        RenderComponent, Lifecycle, Playback, Playable, Finishable, ProgressTracker, TextListener {
        /**
         * Each override only prints the component name and the call, so the output shows which
         * methods the tasks and coroutines reached.
         */
        private fun call(what: String) = println("  $name: $what")
        override fun perform() = call("perform")
        override fun open() = call("open")
        override fun stop() = call("stop")
        override fun reset() = call("reset")
        override fun load() = call("load")
        override fun dispatch() = call("dispatch")
        override fun updateDuration(totalTimeMillis: Long) = call("updateDuration $totalTimeMillis")
        override fun pause() = call("pause")
        override fun resume() = call("resume")
        override fun enable() = call("enable")
        override fun finish() = call("finish")
        override fun updateProgress(totalTimeMillis: Long, currentTimeMillis: Long, progress: Float) =
            call("updateProgress $totalTimeMillis $currentTimeMillis $progress")
        override fun onText(text: String) = call("onText $text")
    }

    /**
     * Starts the block at once with no dispatcher; the completion calls getOrThrow, so an
     * exception thrown inside the block surfaces in run().
     */
    private fun suspended(block: suspend () -> Unit) =
        block.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })

    @Test
    fun run() {
        // Sends android.util.Log output, including ErrorReporter's reports, to standard output, so
        // the reported lookups print among the other lines.
        ShadowLog.stream = System.out
        println("app/")
        // Both methods answer with a Reference of the requested URL and never use the callback.
        val loader = object : DivImageLoader {
            override fun loadImage(url: String, callback: DivImageDownloadCallback) = Reference(url)
            override fun loadImageBytes(url: String, callback: DivImageDownloadCallback) = Reference(url)
        }
        val callback = object : DivImageDownloadCallback {}
        // The trailing 0 is passed to the helper as given.
        println("  loadImage: " + ImageLoadHelper.loadImage(loader, "https://img.example/a.png", callback, 0))
        println("  loadImageBytes: " + ImageLoadHelper.loadImageBytes(loader, "https://img.example/b.png", callback, 0))
        println("  isPreloadSupported: " + ImageLoadHelper.isPreloadSupported(loader))
        println("  computeHash: " + HashHelper.computeHash(Hashable { "example".hashCode() }))
        println("  createPreloader: " + PlayerPreloaders.createPreloader(object : DivPlayerFactory {}))
        // The listener is driven through each of its five callbacks in turn, with fresh Fragments
        // and one BackEventCompat.
        val listener = BackStackChangeListener(y6())
        listener.onBackStackChangeStarted(Fragment(), false)
        listener.onBackStackChangeCommitted(Fragment(), true)
        listener.onBackStackChangeProgressed(BackEventCompat(1f, 2f, 0.5f, 0))
        listener.onBackStackChangeCancelled()
        listener.onBackStackChanged()

        println("User")
        // Reads user.json from the test resources; the !! throws if that resource is absent.
        val user = Gson().fromJson(javaClass.getResource("/user.json")!!.readText(), User::class.java)
        // Set before the reward count is printed, because availableRewardCount reads
        // UserDataManager: with surveys off, a video reward count of 1 adds one reward.
        UserDataManager.setVideoRewardCount(1)
        println("  available credits: " + user.getAvailableCredits())
        println("  power account expired: " + user.isPowerAccountExpired())
        println("  can start direct chat: " + user.canStartDirectChat())
        println("  available reward count: " + user.availableRewardCount)
        println("  unlocked fans: " + user.isUnlockedFansActive + ", by coin: " + user.isUnlockedFansByCoin)
        println("  primary media: " + user.primaryMediaUrl + ", small: " + user.primaryMediaSmallUrl)
        println("  approved media: " + user.hasApprovedMedia())
        println("  age range: " + user.ageRange)
        println("  coin discounts: " + user.getDiscountsByType("coin").size)
        println("  banned: " + user.isBanned())
        println("  channel option enabled: " + user.isChannelOptionEnabled())
        println("  warning popups: " + user.getWarningPopupSettings())
        println("  country code: " + user.getCountryCode())
        // Java serialization round trip; it only works if User and every object it holds in
        // non-transient fields is Serializable.
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(user) }
        val copy = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as User
        println("  serialized and read back: " + copy.name)
        // Adding 2 for id 3 on a fresh user makes the next line print 2.
        user.addSayHiCount(3, 2)
        println("  say-hi count: " + user.getSayHiCount(3))

        println("Renderer")
        val view = View(RuntimeEnvironment.getApplication())
        val video = Component("video", view)
        // Both maps hold the component under "video" and a plain String under "label"; "missing"
        // is in neither, so lookups of it are reported.
        val controller = RenderController(mapOf("video" to video, "label" to "text"), mapOf("video" to video, "label" to "text"))
        // Both tasks run at once on the calling thread.
        AdElementTask(video).run()
        ComponentStopTask(video).run()
        // Each action looks up its id and checks the given type; a failed lookup is reported
        // through ErrorReporter and printed, and the block goes on.
        suspended {
            controller.componentLoadSuspendAction("video", "load", Lifecycle::class.java, "Lifecycle")
            controller.durationUpdateSuspendAction("video", "duration", Playback::class.java, "Playback", 30000)
            controller.progressUpdateSuspendAction("video", "progress", ProgressTracker::class.java, "ProgressTracker", 30000, 15000, 0.5f)
            // "missing" is in no map, so this prints a missing-component report instead of calling
            // finish().
            controller.finishSuspendAction("missing", "finish", Finishable::class.java, "Finishable")
            // "label" maps to a String, so this is reported as not a VisibilityChanger and the
            // video stays unlocked.
            controller.lockVisibilitySuspendAction("label", "lock", VisibilityChanger::class.java, "VisibilityChanger", true)
            // Hides the video view; the change is carried by a runnable for the UI thread.
            controller.resetVisibilitySuspendAction("video", "hide", VisibilityChanger::class.java, "VisibilityChanger", controller)
        }
        // The coroutines take a key into namedElements, then the message used when it is missing,
        // then the type, then the text reported on a type mismatch.
        LifecycleCoroutine(controller, "video", "missing", Lifecycle::class.java, "not a lifecycle").execute()
        TextListenerCoroutine(controller, "video", "missing", TextListener::class.java, "not a listener", "hello").execute()
        ViewOpenCoroutine(controller, "video", "missing", AdElement::class.java, "not an element").execute()
        // Makes the video the controller's current component once the posted lookup runs.
        ViewLookupCoroutine(controller, "video", "missing", RenderComponent::class.java, "not a component", controller).execute()
        ViewUnlockCoroutine(controller, "video", "missing", VisibilityChanger::class.java, "not a changer").execute()
        // Each runnable calls straight through to one method of the component.
        PlaybackPauseRunnableL(video).run()
        PlaybackResumeRunnableP(video).run()
        PlayableEnableRunnableP(video).run()
        // Runs everything posted to the main Looper so far, including the lookup that sets the
        // current component.
        shadowOf(Looper.getMainLooper()).idle()
        // Resets the component the lookup made current, so "video: reset" prints here.
        CompletionListener(controller).onExecute(true)
        // Prints false: the video view was hidden by the reset-visibility action and nothing
        // locked it.
        println("  view visible after hide: " + (view.visibility == View.VISIBLE))
        // Shows the view again, so the next line prints true.
        RestoreVisibilityTask(video, controller).run()
        println("  view visible after restore: " + (view.visibility == View.VISIBLE))
    }
}
