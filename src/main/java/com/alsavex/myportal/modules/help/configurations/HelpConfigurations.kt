/*
 * Answers per-publication help feature flags. Each public getter builds a new
 * HelpConfigurationsAdapter over the key/value map that the inherited configurationsManager
 * returns for the given publication code, then reads one boolean from it. Nothing is cached here,
 * so every call goes back to getConfigurations.
 */
package com.alsavex.myportal.modules.help.configurations

import android.content.Context
import com.welriria.core.configurations.BaseConfigurations

class HelpConfigurations(
    context: Context
) : BaseConfigurations(context) {

    // region Public

    fun getFaqFaqEnabled(publicationCode: String): Boolean {
        return configurationsManagerAdapter(publicationCode).faqFaqEnabled
    }

    fun getContactEnabled(publicationCode: String): Boolean {
        return configurationsManagerAdapter(publicationCode).contactEnabled
    }

    fun getContactCustomerSupportEnabled(publicationCode: String): Boolean {
        return configurationsManagerAdapter(publicationCode).contactCustomerSupportEnabled
    }

    fun getContactContactCenterEnabled(publicationCode: String): Boolean {
        return configurationsManagerAdapter(publicationCode).contactContactCenterEnabled
    }

    fun getContactTravelGuidesEnabled(publicationCode: String): Boolean {
        return configurationsManagerAdapter(publicationCode).contactTravelGuidesEnabled
    }

    // endregion

    // region Private

    private fun configurationsManagerAdapter(publicationCode: String): HelpConfigurationsAdapter {
        // Wrapping the map keeps the key strings, and the false default for missing or unparsable
        // values, in the adapter only.
        return HelpConfigurationsAdapter(configurationsManager.getConfigurations(publicationCode))
    }

    // endregion
}
