/*
 * Exposes three feedback settings for one publication code. Each getter fetches that code's
 * configuration map from the inherited configurationsManager and reads the value through
 * FeedbackConfigurationsAdapter. Because the map is fetched on every call, values follow the
 * manager's state at call time.
 */
package com.alsavex.myportal.modules.feedback.configurations

import android.content.Context

import com.welriria.core.configurations.BaseConfigurations

class FeedbackConfigurations(context: Context) : BaseConfigurations(context) {

    fun getFeedbackEnabled(
        publicationCode: String
    ): Boolean = configurationsManagerAdapter(
        publicationCode = publicationCode
    ).feedbackEnabled

    fun getFeedbackAppEmail(
        publicationCode: String
    ): String? = configurationsManagerAdapter(
        publicationCode = publicationCode
    ).feedbackAppEmail

    fun getFeedbackHolidaysEmail(
        publicationCode: String
    ): String? = configurationsManagerAdapter(
        publicationCode = publicationCode
    ).feedbackHolidaysEmail


    /**
     * Builds a new adapter around the map on each call; the adapter holds nothing beyond that map.
     */
    private fun configurationsManagerAdapter(
        publicationCode: String
    ): FeedbackConfigurationsAdapter {
        val configurations = configurationsManager
            .getConfigurations(publicationCode = publicationCode)
        return FeedbackConfigurationsAdapter(
            configurations = configurations
        )
    }
}
