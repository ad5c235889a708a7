/*
 * Turns a flat map of string configuration values into typed booking settings. Every property
 * reads its key from the companion constants each time it is accessed, so nothing is parsed up
 * front. Text values are returned exactly as stored. The day limit is parsed as an Int. Flags go
 * through Java's parseBoolean with a false fallback, so an absent key and an unrecognised value
 * both read as disabled.
 */
package com.alsavex.myportal.modules.bookings.configurations

import com.google.gson.Gson

class BookingsConfigurationsAdapter(val configurations: Map<String, String>){

    private val gson = Gson()

    val transaviaCheckInLink: String?
        get() =
            configurations[TRANSAVIA_CHECKIN_LINK_KEY]

    /**
     * "30" gives 30, while " 30" or "30.0" give null because toIntOrNull neither trims nor accepts
     * decimals.
     */
    val timelineDownpaymentDaysLimit: Int?
        get() = configurations[TIMELINE_DOWNPAYMENT_DAYS_LIMIT_KEY]?.toIntOrNull()


    /**
     * parseBoolean is true only for "true" in any letter case: "TRUE" gives true, while "yes" or
     * "1" give false, and a missing key hits the elvis and also gives false.
     */
    val skiRegionEnabled: Boolean
        get() = (configurations[SKIREGION_ENABLED_KEY])?.run { java.lang.Boolean.parseBoolean(this) } ?: false

    val destinationCityEnabled: Boolean
        get() = (configurations[DESTINATION_CITY_ENABLED_KEY])?.run { java.lang.Boolean.parseBoolean(this) } ?: false

    val destinationRegionEnabled: Boolean
        get() = (configurations[DESTINATION_REGION_ENABLED_KEY])?.run { java.lang.Boolean.parseBoolean(this) } ?: false

    val destinationCountryEnabled: Boolean
        get() = (configurations[DESTINATION_COUNTRY_ENABLED_KEY])?.run { java.lang.Boolean.parseBoolean(this) } ?: false

    val voucherFaqKeyword: String?
        get() = configurations[VOUCHER_FAQ_KEYWORD]

    val voucherFaqEnabled: Boolean
        get() = (configurations[VOUCHER_FAQ_ENABLED])?.run { java.lang.Boolean.parseBoolean(this) } ?: false

    val emergencyFaqTitle: String?
        get() = configurations[EMERGENCY_FAQ_TITLE_KEY]

    val emergencyFaqSubtitle: String?
        get() = configurations[EMERGENCY_FAQ_SUBTITLE_KEY]

    val emergencyFaqKeyword: String?
        get() = configurations[EMERGENCY_FAQ_KEYWORD_KEY]

    val excursionsEnabled: Boolean
        get() = (configurations[EXCURSIONS_ENABLED_KEY])?.run { java.lang.Boolean.parseBoolean(this) } ?: false

    val healthAndSafetyEnabled: Boolean
        get() = (configurations[HEALTH_AND_SAFETY_ENABLED_KEY])?.run { java.lang.Boolean.parseBoolean(this) } ?: false

    val removeBookingEnabled: Boolean
        get() = (configurations[REMOVE_BOOKING_ENABLED])?.run { java.lang.Boolean.parseBoolean(this) } ?: false

    val transfersFromAgenciesEnabled: Boolean
        get() = (configurations[TRANSFERS_FROM_AGENCIES_ENABLED_KEY])?.run { java.lang.Boolean.parseBoolean(this) } ?: false

    /**
     * Keys are dotted paths under "bookings.". They must match the configuration source exactly,
     * because a misspelt key only shows up as null or false.
     */
    companion object {
        private const val TRANSAVIA_CHECKIN_LINK_KEY = "bookings.transaviaCheckIn.link"
        private const val TIMELINE_DOWNPAYMENT_DAYS_LIMIT_KEY = "bookings.timeline.daysLimitToDownpayAfterBooking"
        private const val SKIREGION_ENABLED_KEY = "bookings.skiRegion.enabled"
        private const val DESTINATION_CITY_ENABLED_KEY = "bookings.destination.city.enabled"
        private const val DESTINATION_REGION_ENABLED_KEY = "bookings.destination.region.enabled"
        private const val DESTINATION_COUNTRY_ENABLED_KEY = "bookings.destination.country.enabled"

        private const val VOUCHER_FAQ_KEYWORD = "bookings.voucher.faq.keyword"
        private const val VOUCHER_FAQ_ENABLED = "bookings.voucher.faq.enabled"

        /**
         * The title and subtitle keys lack the ".faq" segment that the emergency keyword key has,
         * so the three are not siblings in the path.
         */
        private const val EMERGENCY_FAQ_TITLE_KEY = "bookings.emergency.title"
        private const val EMERGENCY_FAQ_SUBTITLE_KEY = "bookings.emergency.subtitle"
        private const val EMERGENCY_FAQ_KEYWORD_KEY = "bookings.emergency.faq.keyword"

        private const val EXCURSIONS_ENABLED_KEY =  "bookings.excursions.enabled"
        private const val HEALTH_AND_SAFETY_ENABLED_KEY = "bookings.healthAndSafety.enabled"
        private const val REMOVE_BOOKING_ENABLED = "bookings.removeBooking.enabled"
        private const val TRANSFERS_FROM_AGENCIES_ENABLED_KEY = "bookings.transfers.fromAgencies.enabled"
    }
}
