package com.alsavex.gogo

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alsavex.myportal.modules.data.datasource.db.MyPortalDatabase
import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.google.firebase.FirebaseApp
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import com.welriria.core.presentation.base.ForceLogoutManager
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * The part of a process start that Android does and Robolectric leaves out: creating the manifest's content
 * providers (among them FirebaseInitProvider, which starts Firebase). Firebase's apps of an earlier test are dropped
 * first, so Firebase works in this test's application. Like Android, the host keeps a default handler for uncaught
 * exceptions (here one that prints them): Crashlytics, which wraps it, ends the JVM when there is none.
 * The JVM outlives a test, so what a new process starts without goes first: the singletons of earlier tests'
 * applications (token provider, forced-logout manager, database, the configurations' observers and cache).
 */
object AppHost {

    fun createProviders() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread"); e.printStackTrace() }
        FirebaseApp.clearInstancesForTest()
        val app = RuntimeEnvironment.getApplication()
        dropEarlierProcess(app)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    private fun dropEarlierProcess(app: android.app.Application) {
        listOf(LoginTokenProvider::class.java to "instance", ForceLogoutManager::class.java to "cachedInstance",
            MyPortalDatabase::class.java to "INSTANCE").forEach { (type, name) -> field(type, name).set(null, null) }
        // The observer this test's application registered stays
        val own = runCatching { (app as DIAware).di.direct.instance<CatalogConfigurations>("DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS") }.getOrNull()
        (field(ConfigurationsManager::class.java, "observers").get(ConfigurationsManager) as MutableSet<*>).retainAll { it === own }
        (field(ConfigurationsManager::class.java, "configurationsCache").get(ConfigurationsManager) as MutableMap<*, *>).clear()
        ShadowChoreographer.setPaused(false)
        restartComposeMainDispatcher()
    }

    /**
     * Robolectric empties the main looper between tests, dropping the callback that Compose's main dispatcher (one
     * per process) had posted; its flags still say it is posted, so it would run no task (no recomposition) again.
     */
    private fun restartComposeMainDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = field(AndroidUiDispatcher::class.java, "dispatchCallback").get(dispatcher)
        Handler(Looper.getMainLooper()).post(callback as Runnable)
        dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }

    /** The Compose nodes an activity and its shown dialogs and popups show, as accessibility sees them (a button's text merged into it). */
    fun semantics(activity: Activity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        val windows = listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window }
        // Compose's popups (drop-down menus) are windows of their own, which only the window manager holds
        val popups = (field(WindowManagerGlobal::class.java, "mViews").get(WindowManagerGlobal.getInstance()) as List<*>)
            .filterIsInstance<View>().filter { it.javaClass.name == "androidx.compose.ui.window.PopupLayout" && it.context === activity }
        return (windows.map { it.decorView } + popups).flatMap { roots(it) }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /** The texts an activity and its shown dialogs show. */
    fun texts(activity: Activity) = semantics(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Presses the node showing [text] that takes a click, once the screen has drawn its last state. */
    fun click(activity: Activity, text: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val nodes = semantics(activity)
        val node = nodes.firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && node.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: error("nothing to press shows \"$text\"; shown: ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!()
    }
}
