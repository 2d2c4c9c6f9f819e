/*
 * Tests start activities with start, follow the app's own launches with next, and wait on
 * asynchronous work with waitUntil, which idles the main looper between checks. offline stops the
 * server around a block and restarts it on the same port. viewWithText searches the whole window
 * by text.
 */
package com.normevex.video

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.time.Duration

/** Runs the real MyApplication under Robolectric against the server's stand-in, started once per JVM. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // each Robolectric sandbox (one per configuration) holds its own server: point the app at this one
            if (!::server.isInitialized) server = StubServer().apply { start() }
            // Set for every test class, even when the server is already running, so the app under
            // test always reads this server's url.
            System.setProperty("video.server", server.url)
        }
    }

    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * Koin's global context is stopped after each test, so the next test's MyApplication can start
     * it again.
     */
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /** Lets the main looper and the server's answers run until [done] holds. */
    fun waitUntil(seconds: Long = 10, done: () -> Boolean) {
        // The deadline is seconds times 1000 ms from now; the default of 10 gives 10000 ms.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // Runs everything queued on the main looper, including callbacks that the server's
            // answers posted.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Throws IllegalStateException once the deadline has passed while done is still false.
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Runs [block] while the server's stand-in is down, as when the network is lost; it is up again after. */
    fun offline(block: () -> Unit) {
        // The port is kept so the restarted server answers at the same url.
        val port = server.port
        server.stop()
        // finally restarts the server even when the block throws.
        try { block() } finally { server.start(port) }
    }

    /**
     * Moves the main looper's clock forward and runs the tasks that come due.
     */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup()

    /** The next activity the app started, built and shown. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T {
        // An activity started from the application context is recorded on the app, not on from.
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** The visible view showing exactly [text], in the activity's window (popups included). */
    fun Activity.viewWithText(text: String): View? = window.decorView.find { it is TextView && it.text.toString() == text && it.isShown }

    /**
     * Searches depth-first, parent before children, and returns the first match.
     */
    private fun View.find(match: (View) -> Boolean): View? {
        if (match(this)) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).find(match)?.let { return it }
        return null
    }
}
