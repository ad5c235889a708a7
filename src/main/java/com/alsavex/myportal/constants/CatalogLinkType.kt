/*
 * Lists link kinds, each carrying a string key prefixed with myportal_ that can differ from its
 * constant name, e.g. ACCO_REVIEW is myportal_accommodation_review.
 */
package com.alsavex.myportal.constants

/**
 * CatalogLinkType defines the different types of links.
 */
enum class CatalogLinkType(val value: String) {
    WEBSITE("myportal_website"),
    PRIVACY("myportal_privacy"),
    FAQ("myportal_faq"),
    BAGGAGE_INFO("myportal_baggage_info"),
    TRANSAVIA_CHECK_IN("myportal_transavia_check_in"),
    ACCO_REVIEW("myportal_accommodation_review"),
    INSTAGRAM_CAMPAIGN("myportal_instagram_campaign")
}
