/*
 * Holds the app's log tag and the Crowdin distribution hash.
 */
package com.alsavex.gogo

object GogoConstants {
    const val APP_TAG = "GOGO"
    const val CROWDIN_DISTRIBUTION_HASH = "YOUR_CROWDIN_DISTRIBUTION_HASH"
}
