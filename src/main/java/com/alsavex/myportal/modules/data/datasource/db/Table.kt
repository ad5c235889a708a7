/*
 * Gathers the SQLite table names as compile-time constants. Because they are const, they can be
 * used in annotation arguments such as Room's entity table names and query strings.
 */
package com.alsavex.myportal.modules.data.datasource.db

object Table
{
    // Each value is the actual table name in the schema. Changing one renames a table and needs a
    // migration, like any other structural change.
    const val ARTICLES = "Articles"

    const val REGION = "Region"

    const val REGION_IMAGE = "RegionImage"

    const val COUNTRY = "Country"

    const val COUNTRY_IMAGE = "CountryImage"

    const val CITY = "City"

    const val CITY_IMAGE = "CityImage"

    const val ACCOMMODATION = "Accommodation"

    const val ACCOMMODATION_IMAGES = "AccommodationImage"

    const val EXCURSION = "Excursion"

    const val ACCOMMODATION_EXCURSION = "AccommodationExcursion"

    const val FAQ = "Faq"

    const val FAQ_CATEGORY = "FaqCategory"

    const val FAQ_TOP = "FaqTop"

    const val EXPERT_TIP = "ExpertTip"

    // The constants carry a SLOPEMAPS_ prefix, but the stored names are plain SkiRegion and
    // SkiMap.
    const val SLOPEMAPS_SKI_REGION = "SkiRegion"

    const val SLOPEMAPS_SKI_MAP = "SkiMap"

    const val VOUCHER = "Voucher"

    const val USER_SELF = "UserSelf"


    const val BOOKING = "Booking"
    // These constants carry a BOOKING_ prefix that the table names themselves do not, as with
    // Participant here.
    const val BOOKING_PARTICIPANT = "Participant"
    const val BOOKING_PARTICIPANT_PHONES = "ParticipantPhone"



    const val BOOKING_PRICE_OVERVIEW = "BookingPriceOverview"
    const val BOOKING_PRICE_DETAIL = "BookingPriceDetail"

    const val BOOKING_SERVICE = "Service"
    const val BOOKING_SERVICE_TRANSFER = "ServiceTransfer"
    const val BOOKING_SERVICE_BUS = "ServiceBus"
    const val BOOKING_SERVICE_BUS_TRANSFER = "ServiceBusTransfer"
    const val BOOKING_SERVICE_FLIGHT = "ServiceFlight"
    const val BOOKING_SERVICE_FLIGHT_LUGGAGE = "ServiceFlightLuggage"

    const val BOOKING_SERVICE_PARTICIPANT = "ServiceParticipant"
    const val BOOKING_SERVICE_FLIGHT_LUGGAGE_PARTICIPANT = "ServiceFlightLuggageParticipant"


    const val BOOKING_GUIDE_CONTACT = "BookingGuideContact"

    const val BOOKING_PREFERENCE = "BookingPreference"

    const val BOOKING_SKI_MATERIAL = "BookingSkiMaterial"

    const val BOOKING_ACCOMMODATION = "BookingAccommodation"
    const val BOOKING_DOCUMENT = "BookingDocument"


    const val FACILITY = "Facility"

    // Stored in plural form, like Articles, while most other tables use singular names.
    const val FAVOURITES = "Favourites"

    const val BOOKING_TIMELINE_ITEM = "BookingTimelineItem"


}
