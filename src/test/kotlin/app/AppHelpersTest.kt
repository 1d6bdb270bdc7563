/*
 * The app/ helpers: image requests reach the loader, hashes and preloaders come back, and a
 * finished back-stack change hands the host on.
 */
package app

import app.hash.HashHelper
import app.image.ImageLoadHelper
import app.navigation.BackStackChangeListener
import app.player.PlayerPreloaders
import com.ogury.ad.internal.y6
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.div.core.images.DivImageLoader
import com.yandex.div.core.images.LoadReference
import com.yandex.div.core.player.DivPlayerFactory
import com.yandex.div.core.player.DivPlayerPreloader
import com.yandex.div.data.Hashable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppHelpersTest {

    /**
     * Carries a label of the call that made it, so each assertion can tell which loader method the
     * helper reached.
     */
    private class Reference(val request: String) : LoadReference

    private val loader = object : DivImageLoader {
        override fun loadImage(url: String, callback: DivImageDownloadCallback) = Reference("image $url")
        override fun loadImageBytes(url: String, callback: DivImageDownloadCallback) = Reference("bytes $url")
    }

    private val callback = object : DivImageDownloadCallback {}

    @Test
    fun imageRequestsGoToTheLoader() {
        // The cast checks that the helper returns the loader's own reference; the "image " or
        // "bytes " prefix shows which method answered.
        assertEquals("image a.png", (ImageLoadHelper.loadImage(loader, "a.png", callback, 0) as Reference).request)
        assertEquals("bytes b.png", (ImageLoadHelper.loadImageBytes(loader, "b.png", callback, 0) as Reference).request)
        // False for a loader that overrides only the two load methods.
        assertEquals(false, ImageLoadHelper.isPreloadSupported(loader))
    }

    @Test
    fun hashAndPreloaderComeBack() {
        // The result equals the value the Hashable itself returns, 42 here.
        assertEquals(42, HashHelper.computeHash(Hashable { 42 }))
        // assertSame requires the very STUB instance for a factory that overrides nothing, not an
        // equal copy.
        assertSame(DivPlayerPreloader.STUB, PlayerPreloaders.createPreloader(object : DivPlayerFactory {}))
    }

    @Test
    fun finishedBackStackChangeHandsOnTheHost() {
        val host = y6()
        BackStackChangeListener(host).onBackStackChanged()
        // onBackStackChanged alone must leave exactly one log line under that tag, whose message
        // names the host.
        assertEquals(listOf("back stack changed for $host"), ShadowLog.getLogsForTag("y6").map { it.msg })
    }
}
