/*
 * Collects the string identifiers used for analytics: the first block names screens, and the
 * second names actions, errors, notifications and list or item categories. Each is a compile-time
 * const, so its string is copied into every place that uses it, and that code must be rebuilt when
 * a value changes. The string value, not the constant name, is the identifier, and in many entries
 * the two differ, so match recorded data by value.
 */
package com.alsavex.myportal.constants

object MyPortalAnalyticsIds {
    // Navigation
    const val SCREEN_ABOUT = "About"
    /**
     * Screen values are mostly the constant name in PascalCase without the SCREEN_ prefix, e.g.
     * SCREEN_ABOUT_LICENSES gives AboutLicenses; the entries below that break this pattern are
     * noted.
     */
    const val SCREEN_ABOUT_LICENSES = "AboutLicenses"
    const val SCREEN_ACCOMMODATION_DETAIL = "AccommodationDetail"
    const val SCREEN_ADD_BOOKING = "AddBooking"
    const val SCREEN_ALL_FACILITIES = "AllFacilities"
    const val SCREEN_ARTICLES_LIST = "ArticlesList"
    const val SCREEN_BOOKING_CANCELLATION = "BookingCancellation"
    const val SCREEN_BOOKING_DOCUMENTS = "BookingDocuments"
    const val SCREEN_BOOKING_FULL_CANCELLATION = "BookingFullCancellation"
    const val SCREEN_BOOKING_INFO = "BookingInfo"
    const val SCREEN_BOOKING_OVERVIEW = "BookingOverview"
    const val SCREEN_BOOKING_PARTIAL_CANCELLATION = "BookingPartialCancellation"
    const val SCREEN_BOOKING_PARTIAL_CANCELLATION_SUMMARY = "BookingPartialCancellationSummary"
    const val SCREEN_BOOKING_PRICE_OVERVIEW = "BookingPriceOverview"
    const val SCREEN_BOOKING_TIMELINE = "BookingTimeline"
    const val SCREEN_BOOKING_VOUCHER = "BookingVoucher"
    const val SCREEN_COUNTRY_SELECTOR = "CountrySelector"
    /**
     * The three dashboard values share the text "Dashboard - ", with spaces and a hyphen, and then
     * name the state: an active holiday, no active holiday, or not logged in.
     */
    const val SCREEN_DASHBOARD_ACTIVE_HOLIDAY = "Dashboard - ActiveHoliday"
    const val SCREEN_DASHBOARD_NO_ACTIVE_HOLIDAY = "Dashboard - NoActiveHoliday"
    const val SCREEN_DASHBOARD_NOT_LOGGED_IN = "Dashboard - NotLoggedIn"
    const val SCREEN_DESTINATION_CITY_INFO = "DestinationCityInfo"
    const val SCREEN_DESTINATION_COUNTRY_INFO = "DestinationCountryInfo"
    const val SCREEN_DESTINATION_INFO = "DestinationInfo"
    const val SCREEN_DESTINATION_REGION_INFO = "DestinationRegionInfo"
    const val SCREEN_EDIT_PARTICIPANT_INFO = "EditParticipantInfo"
    const val SCREEN_EVENT_DETAIL = "EventDetail"
    const val SCREEN_EXCURSIONS = "Excursions"
    /**
     * Its value is ListEvents, with the words in the opposite order to the constant name and to
     * EVENTS_LIST_NAME further down, whose value is EventsList.
     */
    const val SCREEN_EVENTS = "ListEvents"
    const val SCREEN_FAQ_DETAIL = "FAQDetail"
    const val SCREEN_FAQ_LIST = "FAQList"
    const val SCREEN_FAVOURITES = "Favourites"
    const val SCREEN_FORGOT_PASSWORD = "ForgotPassword"
    const val SCREEN_GALLERY = "Gallery"
    const val SCREEN_HELP = "Help"
    /**
     * The generic in-app browser ID sits beside separate native and web view variants, so the
     * three values can be told apart in recorded data.
     */
    const val SCREEN_IN_APP_BROWSER = "InAppBrowser"
    const val SCREEN_IN_APP_BROWSER_NATIVE = "InAppBrowserNative"
    const val SCREEN_IN_APP_BROWSER_WEB_VIEW = "InAppBrowserWebView"
    const val SCREEN_LOGIN = "Login"
    const val SCREEN_MENU = "Menu"
    const val SCREEN_MY_TICKETS = "MyTickets"
    const val SCREEN_MY_TICKETS_DETAIL = "MyTicketsDetail"
    const val SCREEN_PARTICIPANT_INFO = "ParticipantInfo"
    const val SCREEN_PAST_BOOKINGS = "PastBookings"
    const val SCREEN_PAYMENT_REDEEM_VOUCHER = "PaymentRedeemVoucher"
    const val SCREEN_PAYMENT_VOUCHER_LIST = "PaymentVoucherList"
    const val SCREEN_RESET_PASSWORD = "ResetPassword"
    const val SCREEN_SELF_SERVICE_ANCILLARIES = "SelfServiceAncillaries"
    const val SCREEN_SELF_SERVICE_ANCILLARY_OPTIONS_DISCLAIMER = "SelfServiceAncillaryOptionsDisclaimer"
    const val SCREEN_SELF_SERVICE_ANCILLARY_OPTIONS = "SelfServiceAncillaryOptions"
    const val SCREEN_SELF_SERVICE_CHECKOUT = "SelfServiceCheckout"
    const val SCREEN_SIGN_UP = "SignUp"
    const val SCREEN_SKI_MATERIAL = "SkiMaterial"
    const val SCREEN_SLOPE_MAP_DETAIL = "SlopeMapDetail"
    const val SCREEN_SPLASH = "Splash"
    const val SCREEN_TICKETS = "Tickets"
    /**
     * Unlike the other travel screens, this value drops the Travel prefix: FlightOnlineCheckIn.
     */
    const val SCREEN_TRAVEL_FLIGHT_ONLINE_CHECK_IN = "FlightOnlineCheckIn"
    const val SCREEN_TRAVEL_INBOUND_INFO = "TravelInboundInfo"
    const val SCREEN_TRAVEL_INFO = "TravelInfo"
    const val SCREEN_TRAVEL_OUTBOUND_INFO = "TravelOutboundInfo"
    /**
     * The value TransferFromAgenciesShowPickUpLocation adds Show and leaves out Travel, so it
     * cannot be rebuilt from the constant name.
     */
    const val SCREEN_TRAVEL_TRANSFER_FROM_AGENCIES_PICK_UP_LOCATION = "TransferFromAgenciesShowPickUpLocation"
    const val SCREEN_USER_ACCOUNT = "UserAccount"
    const val SCREEN_USER_ACCOUNT_ACCOUNT_REMOVED = "UserAccountAccountRemoved"

    // All other
    const val ACCOMMODATION_DETAIL_GET_DIRECTIONS_GOOGLE_MAPS = "AccoDirectionGoogleMaps"
    /**
     * Both get-directions values shorten Accommodation to Acco; the Google Maps one sits just
     * above and the documents one is here.
     */
    const val ACCOMMODATION_DETAIL_GET_DIRECTIONS_DOCUMENTS = "AccoDirectionDocuments"
    const val ACCOUNT_REMOVE = "UserAccountRemove"
    const val ADD_BOOKING_ERROR = "AddBookingError"
    const val ADD_BOOKING_SUCCESS = "AddBookingSuccess"
    /**
     * The three BOOKING_INFO actions drop that prefix in their values: CancelBooking,
     * ParticipantDetails and TotalPrice.
     */
    const val BOOKING_INFO_CANCEL_BOOKING = "CancelBooking"
    const val BOOKING_INFO_OPEN_PARTICIPANT_DETAILS = "ParticipantDetails"
    const val BOOKING_INFO_OPEN_PRICE = "TotalPrice"
    const val BOOKING_LIST_PULL_DOWN_TO_REFRESH = "MyBookingsPullDownToRefresh"
    const val BOOKING_VOUCHER_SEARCH_HOLIDAYS_SELECTED = "BookingVoucherSearchHolidays"
    const val BOOKING_VOUCHER_VOUCHER_CODE_COPIED = "BookingVoucherCodeCopied"
    const val COUNTRY_CHANGE = "CountryChange"
    const val CONTACT_EMAIL = "ContactEmail"
    const val CONTACT_PHONE = "ContactPhone"
    const val CONTACT_WHATSAPP = "ContactWhatsapp"
    /**
     * The value Document is also how DOCUMENT_SKI_MATERIAL's value, DocumentSkiMaterial, begins.
     */
    const val DOCUMENT_PREFIX = "Document"
    const val DOCUMENT_SKI_MATERIAL = "DocumentSkiMaterial"
    const val EDIT_PARTICIPANT_SAVE = "EditParticipantSave"
    const val EVENT_ITEM_CATEGORY = "Event"
    const val EVENTS_LIST_NAME = "EventsList"
    const val EXCURSION_DETAIL = "ExcursionDetail"
    const val EXCURSION_MORE = "ExcursionMore"
    /**
     * These two share their wording with the EXCURSIONS_FROM_..._LABEL constants in
     * MyPortalAnalyticsLabels, which hold longer descriptive text for the same taps; the
     * LOGIN_FROM_ pair below matches its labels in the same way.
     */
    const val EXCURSIONS_FROM_BOOKING_OVERVIEW = "ExcursionsFromBookingOverview"
    const val EXCURSIONS_FROM_SELF_SERVICE_ANCILLARIES = "ExcursionsFromSelfServiceAncillaries"
    const val FAQ_LIST_SELECT_ALL = "AllFAQs"
    const val FAQ_LIST_SELECT_CATEGORY = "FAQCategory"
    const val FAQ_LIST_SELECT_QUESTION = "FAQQuestion"
    const val FAVOURITES_REMOVE = "RemoveFavourite"
    const val FAVOURITES_SHARE = "ShareFavourite"
    const val FAVOURITES_SHARE_LIST = "ShareFavouritesList"
    const val FAVOURITES_SHOW_ERROR = "ShowFavouriteError"
    const val FEEDBACK_APP = "FeedbackApp"
    const val FEEDBACK_HOLIDAYS = "FeedbackHolidays"
    /**
     * The value H&SLink is the only one here with an ampersand; the label
     * HEALTH_AND_SAFETY_OPEN_FROM_BOOKING_OVERVIEW in MyPortalAnalyticsLabels is named for the
     * same action.
     */
    const val HEALTH_AND_SAFETY_OPEN_LINK = "H&SLink"
    const val LOGIN_FROM_BOOKING_OVERVIEW = "LoginFromBookingOverview"
    const val LOGIN_FROM_SELF_SERVICE_ANCILLARIES = "LoginFromSelfServiceAncillaries"
    const val LOGOUT = "Logout"
    const val NOTIFICATION_DESTINATION_INFO = "NotificationDestinationInfo"
    const val NOTIFICATION_FUN_UPFRONT = "NotificationFunUpfront"
    const val NOTIFICATION_HOME_ARRIVAL = "NotificationHomeArrival"
    /**
     * The value, NotificationArrivalDestination, reverses the word order of the constant name,
     * while NOTIFICATION_HOME_ARRIVAL keeps HomeArrival.
     */
    const val NOTIFICATION_DESTINATION_ARRIVAL = "NotificationArrivalDestination"
    const val NOTIFICATION_ONLINE_CHECKIN = "NotificationOnlineCheckin"
    /**
     * The two safe-traveling notifications differ only by the trailing digit 1 or 2, in both name
     * and value.
     */
    const val NOTIFICATION_SAFE_TRAVELING_1 = "NotificationSafeTraveling1"
    const val NOTIFICATION_SAFE_TRAVELING_2 = "NotificationSafeTraveling2"
    const val NOTIFICATION_RETURN_FLIGHT = "NotificationReturnFlight"
    const val NOTIFICATION_TRAVEL_SHEET = "NotificationTravelSheet"
    const val NOTIFICATION_ACCO_INFO = "NotificationAccoInfo"
    const val NOTIFICATION_UNKNOWN = "NotificationUnknown"
    const val PAYMENT = "Payment"
    /**
     * Ancillaries and checkout each have a draft save and a draft cancel ID with matching value
     * patterns, e.g. SelfServiceAncillariesDraftSave pairs with SelfServiceCheckoutDraftSave
     * below.
     */
    const val SELF_SERVICE_ANCILLARIES_DRAFT_SAVE = "SelfServiceAncillariesDraftSave"
    const val SELF_SERVICE_ANCILLARIES_DRAFT_CANCEL = "SelfServiceAncillariesDraftCancel"
    const val SELF_SERVICE_ANCILLARY_OPTION = "SelfServiceAncillaryOption"
    const val SELF_SERVICE_ANCILLARY_FILTER_OPTION = "SelfServiceAncillaryFilterOption"
    const val SELF_SERVICE_ANCILLARY = "SelfServiceAncillary"
    const val SELF_SERVICE_CHECKOUT_DRAFT_SAVE = "SelfServiceCheckoutDraftSave"
    const val SELF_SERVICE_CHECKOUT_DRAFT_CANCEL = "SelfServiceCheckoutDraftCancel"
    const val SKI_MATERIAL_SHARED = "SkiMaterialShared"
    const val TIMELINE = "Timeline"
    const val TIMELINE_ACTION = "TimelineAction"
}
