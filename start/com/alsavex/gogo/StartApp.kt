/*
 * Walks the app screen by screen: each pass builds the activity the current intent names, steps
 * the main looper until it starts another, then saves and prints the screen, and the started
 * intent feeds the next pass. The walk ends when a screen opens nothing in time or after
 * MAX_SCREENS screens.
 */
package com.alsavex.gogo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import standin.backend.BackendStandIn
import java.io.File

/**
 * The program's start under Robolectric, its host here; no test. Run by README's start command:
 * starts the backend stand-in, lets Robolectric create GogoApplication from the manifest, creates the manifest's
 * content providers as Android does at a process start (Robolectric doesn't), launches
 * the launcher activity (with the deep link of -Dgogo.uri, if given) and follows each screen it
 * opens, saving a screenshot of each under target/start/ and printing the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        BackendStandIn.start()
        // This must come before the first activity is built, as Android would have created the
        // providers at process start.
        AppHost.createProviders()
        // Frames run only as the clock moves on, so a screen with an endless animation (a spinner) settles
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent is the fallback; a gogo.uri deep link takes the launcher's
        // component, so it starts the same activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var intent: Intent? = System.getProperty("gogo.uri")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setComponent(launcher.component) }
            ?: launcher
        var screen = 0
        while (intent != null && screen < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            intent = waitForNextScreen(activity)
            show(activity, ++screen)
        }
        BackendStandIn.stop()
    }

    /** Runs the screen's work until it opens another screen, or for a few seconds. */
    private fun waitForNextScreen(activity: Activity): Intent? {
        // At most 40 steps of 100 ms give 4 s of looper time, and the real sleep gives other
        // threads time to post their results.
        repeat(SETTLE_STEPS) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(STEP_MILLIS))
            Thread.sleep(STEP_MILLIS)
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun show(activity: Activity, screen: Int) {
        val root = activity.window.decorView
        // The size is kept at least 1, as createBitmap rejects a zero width or height from a view
        // that is not laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // Files are named like 03-<simple class name>.png, with the two-digit number first so they
        // sort in screen order.
        val file = File("target/start/%02d-%s.png".format(screen, activity.javaClass.simpleName))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen $screen: ${activity.javaClass.name} ($file)")
        texts(root).forEach { println("   $it") }
    }

    private fun texts(view: View): List<String> = when {
        // Compose text lives in no TextView, so it is read from the unmerged semantics tree, where
        // each text sits once at its own node.
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView && view.isShown && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private companion object {
        const val MAX_SCREENS = 5
        const val SETTLE_STEPS = 40
        const val STEP_MILLIS = 100L
    }
}
