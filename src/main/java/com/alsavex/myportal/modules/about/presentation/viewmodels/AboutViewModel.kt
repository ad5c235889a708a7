/*
 * Builds a one-line version label for an about screen from the app name, a version caption and the
 * installed package's versionName, all read once when the ViewModel is created.
 */
package com.alsavex.myportal.modules.about.presentation.viewmodels

import android.content.Context
import android.content.pm.PackageInfo
import androidx.lifecycle.ViewModel
import com.alsavex.myportal.R
import com.welriria.core.log.SundioLog

class AboutViewModel(context: Context): ViewModel() {

    lateinit var versionName: String
        private set

    init {
        try {
            // Flags 0 asks for no extra package details, because only versionName is used.
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

            // Get app version name
            versionName = "${context.getString(R.string.app_name)} ${context.getString(R.string.about_about_info_version)}: V.${packageInfo.versionName}"
        } catch (e: Exception){
            // On any failure the exception goes to SundioLog and versionName stays unassigned, so
            // later reads throw UninitializedPropertyAccessException.
            SundioLog.e("MyPortal", e, true)
        }
    }
}
