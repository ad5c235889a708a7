/*
 * Context helpers for connectivity, locale, view inflation, package version and finding the
 * hosting activity.
 */
package com.welriria.core.extensions

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

fun Context.isInternetConnectionAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Uses the deprecated activeNetworkInfo; a null network counts as offline, and a connecting
    // network counts as available.
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo?.isConnectedOrConnecting ?: false
}

fun Context.getLocale(): Locale? {
    // Returns the first locale of the configuration's list, or null when that list is empty.
    return if (!resources.configuration.locales.isEmpty)
        resources.configuration.locales[0]
    else
        null
}

fun Context.inflate(@LayoutRes layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(this).inflate(layoutRes, root, attachToRoot)
}

@Suppress("DEPRECATION")
fun Context.versionName(): String = packageManager.getPackageInfo(packageName, 0).versionName

@Suppress("DEPRECATION")
fun Context.versionCode(): Long =
    packageManager.getPackageInfo(packageName, 0).run {
        // Before API 28 only the int versionCode exists, so it is widened; from 28 on,
        // longVersionCode also carries the major part.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) versionCode.toLong()
        else longVersionCode
    }

fun Context.findActivity(): AppCompatActivity {
    var curContext = this
    // Unwraps ContextWrapper layers through baseContext until an AppCompatActivity is found;
    // reaching a context that is not a wrapper ends the loop and throws.
    while (curContext is ContextWrapper) {
        if (curContext is AppCompatActivity) {
            return curContext
        }
        curContext = curContext.baseContext
    }
    throw IllegalStateException("Context.findActivity should be called in the context of an Activity")
}
