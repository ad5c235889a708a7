/*
 * Turns a raw string-to-string configuration map into typed help flags. Each property looks up its
 * fixed key and parses the value with Kotlin's String.toBoolean, which is true only for "true" in
 * any letter case. A missing key or any other text, such as "1" or "yes", yields false.
 */
package com.alsavex.myportal.modules.help.configurations

class HelpConfigurationsAdapter(
    val configurations: Map<String, String>
) {

    /**
     * Keys are dot-separated paths that must match the map's keys exactly, letter case included.
     */
    companion object {
        private const val FAQ_FAQ_ENABLED_KEY = "help.faq.faq.enabled"
        private const val CONTACT_ENABLED = "help.contact.enabled"
        private const val CONTACT_CUSTOMER_SUPPORT_ENABLED = "help.contact.customerSupport.enabled"
        private const val CONTACT_CONTACT_CENTER_ENABLED = "help.contact.contactCenter.enabled"
        private const val CONTACT_TRAVEL_GUIDES_ENABLED = "help.contact.travelGuides.enabled"
    }

    // region FAQ

    val faqFaqEnabled: Boolean
        get() = configurations[FAQ_FAQ_ENABLED_KEY]?.toBoolean() ?: false

    // endregion

    // region CONTACT

    val contactEnabled: Boolean
        get() = configurations[CONTACT_ENABLED]?.toBoolean() ?: false

    val contactCustomerSupportEnabled: Boolean
        get() = configurations[CONTACT_CUSTOMER_SUPPORT_ENABLED]?.toBoolean() ?: false

    val contactContactCenterEnabled: Boolean
        get() = configurations[CONTACT_CONTACT_CENTER_ENABLED]?.toBoolean() ?: false

    val contactTravelGuidesEnabled: Boolean
        get() = configurations[CONTACT_TRAVEL_GUIDES_ENABLED]?.toBoolean() ?: false

    // endregion
}
