/*
 * Launches whatever activity the manifest names as launcher and waits for the screen it starts
 * next. For each of the two screens it prints the visible texts and saves a PNG under
 * target/screenshots. NATIVE graphics mode is what lets drawing the decor view produce real
 * pixels.
 */
package com.normevex.video

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Starts the app as a person would (README: `mvn -q test -Dtest=StartApp`): the launcher activity with the real
 * MyApplication against the server's stand-in; prints each screen's texts and saves it as a PNG in target/screenshots.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        // The launcher class is looked up from the package manager, so the test follows the
        // manifest rather than naming an activity.
        val splash = start(Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className) as Class<Activity>).get()
        show(splash, "1-splash")
        // The splash moves on by itself, so the test waits for the next start.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = next<Activity>(splash)
        show(next, "2-" + next.javaClass.simpleName)
    }

    /**
     * The decor view is drawn into a bitmap of its laid-out size and written as PNG at full
     * quality.
     */
    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("== $name (${activity.javaClass.name}), server ${System.getProperty("video.server")}")
        texts(root).forEach { println("   $it") }
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val png = ByteArrayOutputStream().also { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // mkdirs creates the folder on the first run, before the file is written.
        File("target/screenshots/$name.png").apply { parentFile.mkdirs() }.writeBytes(png)
    }

    /**
     * Walks depth-first; a hidden view is skipped with its whole subtree, and blank texts are
     * dropped.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
