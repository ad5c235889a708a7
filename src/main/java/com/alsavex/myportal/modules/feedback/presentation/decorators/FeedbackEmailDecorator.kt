/*
 * Builds the plain-text block placed in the feedback email body. It holds the device maker and
 * model, the Android release and API level, the app name with its version, the contact domain and
 * the user email, all framed by dashed lines and followed by blank lines.
 */
package com.alsavex.myportal.modules.feedback.presentation.decorators

import android.content.Context
import android.os.Build

import com.alsavex.myportal.R

class FeedbackEmailDecorator(val context: Context) {

   fun getFeedbackEmailContent(userEmail: String?, contactDomain: String): String {
        // Device data
        val deviceManufacturer = Build.MANUFACTURER
        val deviceModel = Build.MODEL
        val deviceAndroidVersionApi = Build.VERSION.SDK_INT
        val deviceAndroidVersionBase = Build.VERSION.RELEASE
        // App data
        val appVersion = String.format(
            "%s %s: %s",
            context.getString(R.string.app_name),
            context.getString(R.string.about_about_info_version),
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        )

        return "- - - \n" +
                deviceManufacturer + " " + deviceModel + ". " +
                "Android " + deviceAndroidVersionBase + " (" + deviceAndroidVersionApi + ")" +
                " \n" + appVersion +
                " \n" + contactDomain +
                " \n" + userEmail +
                " \n- - -\n\n\n\n"
    }
}
