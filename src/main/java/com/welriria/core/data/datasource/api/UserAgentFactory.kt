/*
 * Builds the User-Agent value from the given platform identifier, the app's version name and the
 * device's Android release and model, all read at call time.
 */
package com.welriria.core.data.datasource.api

import android.content.Context
import android.os.Build
import com.welriria.core.extensions.versionName

/**
 * Builds the User-Agent header value: platform identifier and app version, then the Android
 * release and the device model, e.g. "GOGO-Android/1.2.3 (Android 14; Pixel 7)".
 */
object UserAgentFactory {

    fun getUserAgentHeaderValue(context: Context, platformIdentifier: String): String =
        "$platformIdentifier/${context.versionName()} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
