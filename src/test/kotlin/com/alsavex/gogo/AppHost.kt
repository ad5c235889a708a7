package com.alsavex.gogo

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The part of a process start that Android does and Robolectric leaves out: creating the manifest's content
 * providers (among them FirebaseInitProvider, which starts Firebase). Firebase's apps of an earlier test are dropped
 * first, so Firebase works in this test's application. Like Android, the host keeps a default handler for uncaught
 * exceptions (here one that prints them): Crashlytics, which wraps it, ends the JVM when there is none.
 */
object AppHost {

    fun createProviders() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread"); e.printStackTrace() }
        FirebaseApp.clearInstancesForTest()
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }
}
