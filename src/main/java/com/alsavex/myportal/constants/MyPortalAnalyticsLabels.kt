/*
 * Holds the label strings that go with analytics IDs: labels named for add-booking error cases,
 * participant roles, and notes on which screen or element a tap came from. Unlike the IDs, several
 * labels are lower-case phrases or full sentences.
 */
package com.alsavex.myportal.constants

object MyPortalAnalyticsLabels {
    const val BOOKING_DOCUMENTS_IS_NEW = "was seen as new"
    const val ADD_BOOKING_ERROR_UNKNOWN = "Unknown"
    const val ADD_BOOKING_ERROR_BOOKING_NUMBER_NOT_FOUND = "BookingNumberNotFound"
    const val ADD_BOOKING_ERROR_DEPARTURE_DATE_NOT_MATCH = "DepartureDateDoesNotMatch"
    const val ADD_BOOKING_ERROR_LAST_NAME_NOT_MATCH = "LastNameDoesNotMatch"
    const val ADD_BOOKING_ERROR_CUSTOMER_ALREADY_LINKED = "CustomerAlreadyLinked"
    const val ADD_BOOKING_ERROR_MAIN_BOOKER_NOT_LINKED = "MainBookerNotLinked"
    /**
     * MAIN_BOOKER is MainBooker without a space, while EVENTS_MAIN_BOOKER is "Main Booker" with
     * one, so the two are not interchangeable.
     */
    const val MAIN_BOOKER = "MainBooker"
    const val PARTICIPANT = "Participant"
    const val TIMELINE_PREVIEW_FROM_ACTION_BUTTON_LABEL = "From preview action button"
    const val TIMELINE_PREVIEW_FROM_CARD_LABEL = "From preview card"
    const val PAYMENTS_FROM_BOOKING_PRICE_OVERVIEW_LABEL = "From BookingPriceOverview"
    const val EVENTS_MAIN_BOOKER = "Main Booker"
    /**
     * Same value as PARTICIPANT, so the two produce identical labels.
     */
    const val EVENTS_PARTICIPANT_ID = "Participant"
    const val HEALTH_AND_SAFETY_OPEN_FROM_BOOKING_OVERVIEW = "from bookingOverview"
    const val EXCURSIONS_FROM_BOOKING_OVERVIEW_LABEL = "Excursions button tapped from Booking Overview screen"
    const val EXCURSIONS_FROM_SELF_SERVICE_ANCILLARIES_LABEL = "Excursions button tapped from SelfServiceAncillaries screen"
    const val LOGIN_FROM_BOOKING_OVERVIEW_LABEL = "Login button tapped from Booking Overview screen"
    const val LOGIN_FROM_SELF_SERVICE_ANCILLARIES_LABEL = "Login button tapped from SelfServiceAncillaries screen"
}
