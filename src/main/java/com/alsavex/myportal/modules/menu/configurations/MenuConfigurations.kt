/*
 * Exposes menu and dashboard-banner settings for each publication code. Every getter looks up that
 * publication's configuration map through the inherited configurations manager, wraps it in a new
 * MenuConfigurationsAdapter and returns the adapter's parsed value. No map is held between calls.
 */
package com.alsavex.myportal.modules.menu.configurations

import android.content.Context
import com.welriria.core.configurations.BaseConfigurations

class MenuConfigurations(context: Context) : BaseConfigurations(context) {
    /**
     * Flag getters return false when the key is absent, and text getters return null.
     */
    fun getMenuArticlesEnabled(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).getMenuArticlesEnabled()

    fun getTicketingEnabled(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).getTicketingEnabled()

    fun getDashboardBannerEnabled(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).getDashboardBannerEnabled()

    fun getDashboardBannerTitle(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).getDashboardBannerTitle()

    fun getDashboardBannerDescription(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).getDashboardBannerDescription()

    fun getDashboardBannerIcon(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).getDashboardBannerIcon()

    fun getDashboardBannerLink(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).getDashboardBannerLink()

    fun getDashboardBannerCrossSellEnabled(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).getDashboardBannerCrossSellEnabled()

    fun getDashboardBannerCrossSellLink(publicationCode: String) =
        configurationsManagerAdapter(publicationCode).getDashboardBannerCrossSellLink()

    /**
     * Every getter calls this, so each read fetches the map again. Reading several banner fields
     * for the same code means several lookups.
     */
    private fun configurationsManagerAdapter(publicationCode: String): MenuConfigurationsAdapter {
        val map = configurationsManager.getConfigurations(publicationCode)
        return MenuConfigurationsAdapter(map)
    }
}
