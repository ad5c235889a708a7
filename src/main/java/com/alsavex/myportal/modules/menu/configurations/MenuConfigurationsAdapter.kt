/*
 * Reads menu settings from a plain string map keyed by dotted names. Flag getters parse the value
 * with Kotlin's String.toBoolean and fall back to false. Text getters return the raw value, or
 * null when the key is missing.
 */
package com.alsavex.myportal.modules.menu.configurations

class MenuConfigurationsAdapter(val configurations: Map<String, String>) {
    /**
     * Only "true", in any letter case, gives true: "TRUE" yields true, "yes" or "1" yields false,
     * and a missing key also yields false.
     */
    fun getMenuArticlesEnabled(): Boolean =
        configurations[MENU_ARTICLES_ENABLED_KEY]?.toBoolean() ?: false

    fun getTicketingEnabled(): Boolean =
        configurations[TICKETING_ENABLED]?.toBoolean() ?: false

    fun getDashboardBannerEnabled(): Boolean =
        configurations[MENU_DASHBOARD_BANNER_ENABLED]?.toBoolean() ?: false

    /**
     * The value is returned unchanged, with no trimming or validation.
     */
    fun getDashboardBannerTitle(): String? =
        configurations[MENU_DASHBOARD_BANNER_TITLE]

    fun getDashboardBannerDescription(): String? =
        configurations[MENU_DASHBOARD_BANNER_DESCRIPTION]

    fun getDashboardBannerIcon(): String? =
        configurations[MENU_DASHBOARD_BANNER_ICON]

    fun getDashboardBannerLink(): String? =
        configurations[MENU_DASHBOARD_BANNER_LINK]

    fun getDashboardBannerCrossSellEnabled(): Boolean =
        configurations[MENU_DASHBOARD_BANNER_CROSS_SELL_ENABLED]?.toBoolean() ?: false

    fun getDashboardBannerCrossSellLink(): String? =
        configurations[MENU_DASHBOARD_BANNER_CROSS_SELL_LINK]

    companion object {
        private const val MENU_ARTICLES_ENABLED_KEY = "menu.articles.enabled"
        private const val TICKETING_ENABLED = "ticketing.enabled"
        private const val MENU_DASHBOARD_BANNER_ENABLED = "menu.dashboard.banner.enabled"
        private const val MENU_DASHBOARD_BANNER_TITLE = "menu.dashboard.banner.title"
        private const val MENU_DASHBOARD_BANNER_DESCRIPTION = "menu.dashboard.banner.description"
        private const val MENU_DASHBOARD_BANNER_ICON = "menu.dashboard.banner.icon"
        private const val MENU_DASHBOARD_BANNER_LINK = "menu.dashboard.banner.link"
        /**
         * The cross-sell keys use a "bannerCrossSell" segment instead of a further dotted level,
         * so map entries must match this spelling exactly.
         */
        private const val MENU_DASHBOARD_BANNER_CROSS_SELL_ENABLED = "menu.dashboard.bannerCrossSell.enabled"
        private const val MENU_DASHBOARD_BANNER_CROSS_SELL_LINK = "menu.dashboard.bannerCrossSell.link"
    }
}
