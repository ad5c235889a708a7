package com.welriria.core.data.datasource.firebase

import com.welriria.core.R

/**
 * Remote Config settings shared by the app.
 */
object FirebaseConfig {
    /**
     * XML resource holding the in-app default values of the Remote Config keys.
     */
    val FIREBASE_REMOTECONFIG_DEFAULTS_FILE: Int = R.xml.remote_config_defaults
}
