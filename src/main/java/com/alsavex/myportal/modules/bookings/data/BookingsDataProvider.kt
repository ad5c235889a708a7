/*
 * Bookings data access that combines a remote API manager (`api`) and a local database manager
 * (`db`) behind one provider. Read methods each build a fresh request object from `api`, `db`, one
 * of two strategies and a call hash made from the method name plus its arguments, then execute it
 * with the current time in milliseconds and a `DataPolicy`. Write methods call `api` directly and
 * fold any thrown exception into a `Result.Error`. On success they delete the local booking,
 * refresh data with `DataPolicy.API_ONLY`, or just report success. Errors are normalised through
 * an exception factory before they are returned. The companion constants and nested enums hold the
 * string identifiers for bookings, participants, services, documents and facilities.
 */
package com.alsavex.myportal.modules.bookings.data

import android.content.Context

import com.alsavex.myportal.modules.bookings.data.datasource.api.BookingsApiConfig
import com.alsavex.myportal.modules.bookings.data.datasource.api.BookingsApiManager
import com.alsavex.myportal.modules.bookings.data.datasource.api.requests.ApiAddBookingRequest
import com.alsavex.myportal.modules.bookings.data.datasource.api.requests.ApiBookingCancelRequest
import com.alsavex.myportal.modules.bookings.data.datasource.api.requests.ApiBookingPartialCancelRequest
import com.alsavex.myportal.modules.bookings.data.datasource.db.BookingsDataManager
import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataBookingCancellationConditions
import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataParticipantRule
import com.alsavex.myportal.modules.bookings.data.datasource.entities.DataUpdateBookingParticipant
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiBookingCancellationConditionsToDataBookingCancellationConditionsMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiParticipantRulesToDataParticipantRuleMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.UpdateApiBookingParticipantResponseToDataUpdateBookingParticipantMapper
import com.alsavex.myportal.modules.bookings.data.entities.DataUpdateBookingParticipantRequest
import com.alsavex.myportal.modules.bookings.data.mappers.DataUpdateBookingParticipantRequestToApiUpdateBookingParticipantRequestMapper
import com.alsavex.myportal.modules.bookings.data.requests.GetAccommodationDataProviderRequest
import com.alsavex.myportal.modules.bookings.data.requests.GetBookingDetailsDataProviderRequest
import com.alsavex.myportal.modules.bookings.data.requests.GetBookingDocumentsDataProviderRequest
import com.alsavex.myportal.modules.bookings.data.requests.GetBookingExcursionsDataProviderRequest
import com.alsavex.myportal.modules.bookings.data.requests.GetBookingTimelineDataProviderRequest
import com.alsavex.myportal.modules.bookings.data.requests.GetBookingsDataProviderRequest
import com.alsavex.myportal.modules.bookings.data.requests.GetDestinationInfoDataProviderRequest
import com.alsavex.myportal.modules.bookings.data.strategy.BookingsDataStrategy
import com.alsavex.myportal.modules.data.datasource.db.MyPortalDatabase
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationExcursionWithExcursions
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationWithRelations
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingDocument
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingTimelineItem
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingWithRelations
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountryAndDBRegionAndDBCity
import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.welriria.core.classes.FilesDownloadManager
import com.welriria.core.classes.Result
import com.welriria.core.classes.toResult
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataPolicy
import com.welriria.core.data.DataProviderExceptionFactory
import com.welriria.core.data.datasource.DataProvider
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.data.strategy.DataStrategy
import com.welriria.core.data.strategy.DataStrategyHelper
import com.welriria.core.utils.Utils

import java.util.Calendar
import java.util.Date

/**
 * Takes only a `Context` and passes a new `UserCatalog` built from it to `DataProvider`.
 * `apiParams`, `userCatalog` and `context` used below come from that superclass.
 */
class BookingsDataProvider(
    context: Context,
) : DataProvider(context, UserCatalog(context)) {
    /**
     * Remote source for every network call in this class, configured through
     * `BookingsApiConfig.getInstance` with the inherited `apiParams` and `userCatalog`.
     */
    private val api = BookingsApiManager(BookingsApiConfig.getInstance(context, apiParams), apiParams, context, userCatalog)
    /**
     * Local source; a `BookingsDataManager` over the `MyPortalDatabase` instance, used by the
     * request objects and directly for the document, ski-material and booking-delete updates.
     */
    private val db = BookingsDataManager(MyPortalDatabase.getInstance(context))
    /**
     * Used for accommodation, destination info and excursions, while `strategyBookings` below
     * serves the booking list, details, documents and timeline.
     */
    private val strategyDefault = DataStrategy(context)
    private val strategyBookings = BookingsDataStrategy(context)
    /**
     * Only `downloadBookingDocument` uses this, to obtain the bearer token and token type for the
     * download headers.
     */
    private val loginTokenProvider = LoginTokenProvider.getInstance(context)

    /**
     * Public string identifiers; comparisons against them are case-sensitive, so the exact
     * spelling matters.
     */
    companion object {
        const val ADD_BOOKING_ERROR_CODE_NONE = "None"
        const val ADD_BOOKING_ERROR_CODE_LAST_NAME = "LastNameDoesNotMatch"
        const val ADD_BOOKING_ERROR_CODE_DEPARTURE_DATE = "DepartureDateDoesNotMatch"
        const val ADD_BOOKING_ERROR_CODE_ALREADY_LINKED = "CustomerAlreadyLinked"
        const val ADD_BOOKING_ERROR_CODE_MAIN_BOOKER_NOT_LINKED = "MainBookerNotLinked"

        const val EDITION_TYPE_EDITABLE = "Editable"
        const val EDITION_TYPE_NOT_EDITABLE = "NotEditable"
        const val EDITION_TYPE_EDITABLE_IN_RANGE = "EditableInRange"
        const val EDITION_TYPE_SELF_EDITABLE = "SelfEditable"
        const val EDITION_TYPE_NOT_SELF_EDITABLE = "NotSelfEditable"
        const val EDITION_TYPE_EXTERNAL_EDITABLE = "ExternalEditable"
        const val EDITION_TYPE_CANCELLABLE = "Cancellable"
        const val EDITION_TYPE_NOT_CANCELLABLE = "NotCancellable"
        const val EDITION_TYPE_ASSIGNABLE = "Assignable"
        const val EDITION_TYPE_NOT_ASSIGNABLE = "NotAssignable"

        const val BOOKING_PARTICIPANT_TYPE_MAIN_BOOKER = "MainBooker"

        const val BOOKING_PARTICIPANT_TITLE_MR = "Mr"
        const val BOOKING_PARTICIPANT_TITLE_MS = "Ms"
        const val BOOKING_PARTICIPANT_TITLE_KID = "Kid"
        const val BOOKING_PARTICIPANT_TITLE_BABY = "Baby"

        // Rule keys are camelCase, such as `firstName`, while the matching error codes further
        // down are lower case, such as `firstname`. The two groups are not interchangeable.
        const val BOOKING_PARTICIPANT_RULE_TITLE = "title"
        const val BOOKING_PARTICIPANT_RULE_FIRST_NAME = "firstName"
        const val BOOKING_PARTICIPANT_RULE_LAST_NAME = "lastName"
        const val BOOKING_PARTICIPANT_RULE_PHONES = "phones"
        const val BOOKING_PARTICIPANT_RULE_ADDRESS = "address"
        const val BOOKING_PARTICIPANT_RULE_DATE_OF_BIRTH = "dateOfBirth"

        const val BOOKING_PARTICIPANT_ERROR_CODE_TITLE = "title"
        const val BOOKING_PARTICIPANT_ERROR_CODE_FIRST_NAME = "firstname"
        const val BOOKING_PARTICIPANT_ERROR_CODE_LAST_NAME = "lastname"
        const val BOOKING_PARTICIPANT_ERROR_CODE_PHONES = "phones"
        const val BOOKING_PARTICIPANT_ERROR_CODE_DATE_OF_BIRTH = "dateofbirth"
        const val BOOKING_PARTICIPANT_ERROR_CODE_ADDRESS = "address"
        // Address field errors use a dotted `address.` path per field, apart from the plain
        // `address` code above.
        const val BOOKING_PARTICIPANT_ERROR_CODE_ADDRESS_STREET = "address.street"
        const val BOOKING_PARTICIPANT_ERROR_CODE_ADDRESS_HOUSE_NUMBER = "address.housenumber"
        const val BOOKING_PARTICIPANT_ERROR_CODE_ADDRESS_HOUSE_NUMBER_ADDITION = "address.housenumberaddition"
        const val BOOKING_PARTICIPANT_ERROR_CODE_ADDRESS_POSTAL_CODE = "address.postalcode"
        const val BOOKING_PARTICIPANT_ERROR_CODE_ADDRESS_CITY = "address.city"

        const val BOOKING_SERVICE_TYPE_FLIGHT = "Flight"
        const val BOOKING_SERVICE_TYPE_TRANSFER = "Transfer"
        const val BOOKING_SERVICE_TYPE_ACCOMMODATION = "Accommodation"
        const val BOOKING_SERVICE_TYPE_OTHER = "Service"
        const val BOOKING_SERVICE_TYPE_INSURANCE = "Insurance"
        const val BOOKING_SERVICE_TYPE_BUS = "Bus"
        const val BOOKING_SERVICE_TYPE_SKI_MATERIAL = "SkiMaterial"
        const val BOOKING_SERVICE_TYPE_SKI_LESSON = "SkiLesson"
        const val BOOKING_SERVICE_TYPE_SKI_PASS = "SkiPass"
        const val BOOKING_SERVICE_TYPE_LUGGAGE = "Luggage"
        const val BOOKING_SERVICE_TYPE_BUS_TRANSFER = "BTLTransfer"
        const val BOOKING_SERVICE_TYPE_CAR_RENTAL = "CarRental"
        const val BOOKING_SERVICE_TYPE_ONLY_FLIGHT_REQUIRED = "OnlyFlightRequiredService"

        // Named as prefixes, unlike the full-value constants around them.
        const val BOOKING_SERVICE_CODE_OUTBOUND_BAGGAGE_PREFIX = "LUGGAGEOUT"
        const val BOOKING_SERVICE_CODE_INBOUND_BAGGAGE_PREFIX = "LUGGAGEIN"

        const val BOOKING_DOCUMENT_VOUCHER = "Voucher"
        const val BOOKING_DOCUMENT_CONDITION = "Condition"
        const val BOOKING_DOCUMENT_ROUTE = "Route"
        const val BOOKING_DOCUMENT_INVOICE = "Invoice"
        const val BOOKING_DOCUMENT_TRAVEL_SHEET = "TravelSheet"
        const val BOOKING_DOCUMENT_BUS_TRANSFER_LIST = "BusTransferList"
        const val BOOKING_DOCUMENT_ATOL_CERTIFICATE = "AtolCertificate"
        const val BOOKING_DOCUMENT_STATIC_FILE = "StaticFile"

        const val FACILITY_TYPE_RESTAURANT = "Restaurant"
        const val FACILITY_TYPE_WELLNESS = "Wellness"
        const val FACILITY_TYPE_KIDS = "Kids"
        const val FACILITY_TYPE_SPORTS = "Sports"
        const val FACILITY_TYPE_POOLS = "Pools"
        const val FACILITY_TYPE_EXCEPTIONAL = "Exceptional"
        const val FACILITY_TYPE_GENERAL = "GeneralFacility"
        const val FACILITY_TYPE_MANDATORY = "Mandatory"
        const val FACILITY_TYPE_OPTIONAL = "Optional"
        const val FACILITY_TYPE_DEPOSIT = "Deposit"
    }

    /**
     * In every enum here the `identifier` string differs from the Kotlin constant name, for
     * example `ACTION_REQUIRED` carries `ActionRequired`. Match stored or received values against
     * `identifier`, not `name`.
     */
    enum class BookingTimelineItemState(val identifier: String) {
        ACTIVE("Active"),
        INACTIVE("Inactive"),
        ACTION_REQUIRED("ActionRequired"),
    }

    enum class BookingTimelineAction(val identifier: String) {
        OPEN_DOCUMENTS("OpenDocuments"),
        OPEN_PAYMENT("OpenPayment"),
        OPEN_ANCILLARIES("OpenAncillaries"),
        OPEN_TRAVEL_INFO("OpenTravelInfo"),
        OPEN_LINK("OpenLink"),
    }

    enum class TransferType(val identifier: String) {
        NORMAL("Normal"),
        PRIVATE("Private"),
        NO_TRANSFER("NoTransfer"),
    }

    /**
     * `CANCELLED_BY_REBOOKING` has its own identifier, `CancelledByRebooking`, separate from plain
     * `Cancelled`.
     */
    enum class DBBookingStatus(val identifier: String) {
        UNKNOWN("Unknown"),
        CONFIRMED("Confirmed"),
        CANCELLED("Cancelled"),
        CANCELLED_BY_REBOOKING("CancelledByRebooking"),
    }

    enum class DBBookingHolidayStatus(val identifier: String) {
        UPCOMING("Upcoming"),
        PAST("Past"),
        CURRENT("Current"),
        CANCELLED_CORONA("CancelledCorona"),
    }

    /**
     * The identifiers here are longer phrases, and `UNKNOWN` carries `Undefined`, not `Unknown`.
     */
    enum class DBPermissionType(val identifier: String) {
        MAIN_BOOKER("MainBookerOfBooking"),
        PARTICIPANT("ParticipantOfBooking"),
        NON_PARTICIPANT("NonParticipantCustomer"),
        UNKNOWN("Undefined"),
    }

    /**
     * `NONE` is a real category value with identifier `None`, distinct from a null category.
     */
    enum class DBParticipantAgeCategory(val identifier: String) {
        ADULT("Adult"),
        CHILD("Child"),
        BABY("Baby"),
        NONE("None"),
    }

    /**
     * The call hash is built from the method name alone, so every `getBookings` call shares one
     * hash regardless of policy. `strategyBookings` decides, together with the policy and
     * timestamp, whether the API or the database answers.
     */
    suspend fun getBookings(policy: DataPolicy): Result<List<DBBookingWithRelations>> {
        return GetBookingsDataProviderRequest(
            context,
            api,
            db,
            strategyBookings,
            DataStrategyHelper.makeCallHashCode(
                Utils.getMethodName(),
            ),
        ).execute(
            Calendar.getInstance().timeInMillis,
            policy,
        )
    }

    /**
     * Adding `bookingNumber` to the hash gives each booking its own key; booking 12345 hashes the
     * method name together with `"12345"`. The number is passed again so the request can fetch
     * that booking.
     */
    suspend fun getBookingDetails(policy: DataPolicy, bookingNumber: Long): Result<DBBookingWithRelations> {
        return GetBookingDetailsDataProviderRequest(
            context,
            api,
            db,
            strategyBookings,
            DataStrategyHelper.makeCallHashCode(
                Utils.getMethodName(),
                bookingNumber.toString(),
            ),
            bookingNumber,
        ).execute(
            Calendar.getInstance().timeInMillis,
            policy,
        )
    }

    /**
     * Same keying as `getBookingDetails`: one hash per booking number, served by
     * `strategyBookings`.
     */
    suspend fun getBookingDocuments(policy: DataPolicy, bookingNumber: Long): Result<List<DBBookingDocument>> {
        return GetBookingDocumentsDataProviderRequest(
            context,
            api,
            db,
            strategyBookings,
            DataStrategyHelper.makeCallHashCode(
                Utils.getMethodName(),
                bookingNumber.toString(),
            ),
            bookingNumber,
        ).execute(
            Calendar.getInstance().timeInMillis,
            policy,
        )
    }

    /**
     * Purely local: no API call is made. A `true` from the database maps to `Success(Unit)`, and
     * anything else to an `UnexpectedException` error. The document is identified by all four of
     * number, type, name and URL.
     */
    suspend fun setBookingDocumentAsNotNew(bookingNumber: Long, documentType: String, documentName: String, documentUrl: String) =
        if (db.setBookingDocumentAsNotNew(bookingNumber, documentType, documentName, documentUrl)) {
            Result.Success(Unit)
        } else {
            Result.Error(UnexpectedException())
        }

    /**
     * Local-only flag update for the whole booking's ski materials, with the same true/false to
     * Success/Error mapping as the document variant.
     */
    suspend fun setBookingSkiMaterialsAsNotNew(bookingNumber: Long) =
        if (db.setBookingSkiMaterialsAsNotNew(bookingNumber)) {
            Result.Success(Unit)
        } else {
            Result.Error(UnexpectedException())
        }

    /**
     * Reports its outcome only through `callback`, not through a return value. It fetches a token,
     * builds `Authorization` and `Accept` headers from `apiParams`, and hands the download to a
     * new `FilesDownloadManager`. Only `ApiException` is caught here, so any other exception
     * propagates to the caller.
     */
    suspend fun downloadBookingDocument(url: String, filename: String, callback: FilesDownloadManager.OnFileDownloadListener) {
        try {
            // Any `ApiException` here or during the download setup is passed to `onDownloadError`
            // with the original URL, and no download is started.
            val token = loginTokenProvider.getToken(api.apiConfig, apiParams, userCatalog)

            val headers = listOf(
                Pair(
                    "Authorization",
                    apiParams.getHeaderAuthorization(token, loginTokenProvider.getTokenType()),
                ),
                Pair(
                    "Accept",
                    apiParams.getHeaderAccept(),
                ),
            )

            val downloadManager = FilesDownloadManager(context, callback)
            downloadManager.download(url, filename, headers)
        } catch (exception: ApiException) {
            callback.onDownloadError(url, exception)
        }
    }

    /**
     * Keyed by both `publicationCode` and `accommodationId`, so the same accommodation under
     * another publication code gets a separate hash. Uses `strategyDefault`.
     */
    suspend fun getAccommodation(
        policy: DataPolicy,
        publicationCode: String,
        accommodationId: Long,
    ): Result<DBAccommodationWithRelations> = GetAccommodationDataProviderRequest(
        context,
        api,
        db,
        strategyDefault,
        DataStrategyHelper.makeCallHashCode(
            Utils.getMethodName(),
            publicationCode,
            accommodationId.toString(),
        ),
        publicationCode,
        accommodationId,
    ).execute(
        timestamp = Calendar.getInstance().timeInMillis,
        policy = policy,
    )

    /**
     * Nullable ids are stringified with templates, so a missing id contributes the text `"null"`.
     * For example, `countryId = 7` with no region or city hashes `"7"`, `"null"`, `"null"`.
     * Defaults to `DataPolicy.RELAXED` when the caller passes no policy.
     */
    suspend fun getDestinationInfo(
        publicationCode: String,
        countryId: Long?,
        regionId: Long?,
        cityId: Long?,
        requestPolicy: DataPolicy = DataPolicy.RELAXED,
    ): Result<DBCountryAndDBRegionAndDBCity> = GetDestinationInfoDataProviderRequest(
        context,
        api,
        db,
        strategyDefault,
        DataStrategyHelper.makeCallHashCode(
            Utils.getMethodName(),
            publicationCode,
            "$countryId",
            "$regionId",
            "$cityId",
        ),
        publicationCode,
        countryId,
        regionId,
        cityId,
    ).execute(
        Calendar.getInstance().timeInMillis,
        requestPolicy,
    )

    /**
     * One hash per booking number; defaults to `DataPolicy.RELAXED` and uses `strategyDefault`,
     * unlike the other per-booking reads.
     */
    suspend fun getBookingExcursions(bookingNumber: Long, requestPolicy: DataPolicy = DataPolicy.RELAXED): Result<List<DBAccommodationExcursionWithExcursions>> =
        GetBookingExcursionsDataProviderRequest(
            context,
            api,
            db,
            strategyDefault,
            DataStrategyHelper.makeCallHashCode(
                Utils.getMethodName(),
                "$bookingNumber",
            ),
            bookingNumber,
        ).execute(
            Calendar.getInstance().timeInMillis,
            requestPolicy,
        )

    /**
     * The API response is converted with `toResult`, given an `UnavailableException` to use.
     * Thrown `Exception`s, which include coroutine cancellation, become `Result.Error` unchanged,
     * and any other `Throwable` becomes an `UnexpectedException`.
     */
    suspend fun removeBookingCustomerRelation(bookingNumber: Long, customerId: Long): Result<Unit> {
        val result = try {
            api.removeBookingCustomerRelation(bookingNumber, customerId).toResult(UnavailableException())
        } catch (exception: Exception) {
            Result.Error(exception)
        } catch (_: Throwable) {
            Result.Error(UnexpectedException())
        }

        return when (result) {
            is Result.Success -> {
                // The local booking is removed only after the API confirms. Its return value is
                // ignored, so a failed local delete still yields `Success`.
                db.deleteBooking(bookingNumber)

                Result.Success(Unit)
            }
            is Result.Error -> Result.Error(
                DataProviderExceptionFactory.create(
                    result.exception,
                ),
            )
        }
    }

    /**
     * The mapper is created up front with the booking number it will attach to the mapped
     * conditions.
     */
    suspend fun getBookingCancellationConditions(bookingNumber: Long): Result<DataBookingCancellationConditions> {
        val cancellationConditionsMapper = ApiBookingCancellationConditionsToDataBookingCancellationConditionsMapper(bookingNumber)

        val result = try {
            api.getBookingCancellationConditions(bookingNumber).toResult(
                UnavailableException(),
            )
        } catch (exception: Exception) {
            Result.Error(exception)
        } catch (_: Throwable) {
            Result.Error(UnexpectedException())
        }

        return when (result) {
            is Result.Success -> {
                // A successful response without conditions is still treated as a failure, wrapped
                // as an `UnexpectedException` through the factory.
                if (result.data.cancellationConditions != null) {
                    Result.Success(cancellationConditionsMapper.map(result.data.cancellationConditions!!))
                } else {
                    Result.Error(DataProviderExceptionFactory.create(UnexpectedException()))
                }
            }
            is Result.Error -> Result.Error(
                DataProviderExceptionFactory.create(
                    result.exception,
                ),
            )
        }
    }

    /**
     * `remarks` are sent in the cancel request body. The whole booking is then deleted locally on
     * success, so later local reads no longer find it.
     */
    suspend fun cancelBooking(
        bookingNumber: Long,
        remarks: List<String>,
    ): Result<Unit> {
        val result = try {
            api.cancelBooking(bookingNumber, ApiBookingCancelRequest(remarks)).toResult(UnavailableException())
        } catch (exception: Exception) {
            Result.Error(exception)
        } catch (_: Throwable) {
            Result.Error(UnexpectedException())
        }

        return when (result) {
            is Result.Success -> {
                db.deleteBooking(bookingNumber)

                Result.Success(Unit)
            }
            is Result.Error -> Result.Error(
                DataProviderExceptionFactory.create(
                    result.exception,
                ),
            )
        }
    }

    /**
     * Partial cancellation sends the remark and participant ids together. On success nothing local
     * is deleted or refreshed, so stored participants stay as they were until the next fetch.
     */
    suspend fun cancelBookingParticipants(
        bookingNumber: Long,
        participants: List<Long>,
        remark: String,
    ): Result<Unit> {
        val result = try {
            api.cancelBookingParticipants(bookingNumber, ApiBookingPartialCancelRequest(remark, participants)).toResult(
                UnavailableException(),
            )
        } catch (exception: Exception) {
            Result.Error(exception)
        } catch (_: Throwable) {
            Result.Error(UnexpectedException())
        }

        return when (result) {
            is Result.Success -> {
                Result.Success(Unit)
            }
            is Result.Error -> Result.Error(
                DataProviderExceptionFactory.create(
                    result.exception,
                ),
            )
        }
    }

    /**
     * Returns the caller's `bookingNumber` on success rather than any number from the response.
     * Errors from both the call and an unlinked response go through
     * `BookingsDataProviderExceptionFactory.getAddBookingException`, not the generic factory.
     */
    suspend fun addBooking(
        bookingNumber: Long,
        departureDate: Date,
        lastName: String,
    ): Result<Long> {
        val result = try {
            api.addBooking(
                ApiAddBookingRequest(
                    bookingNumber,
                    departureDate,
                    lastName,
                ),
            ).toResult(UnavailableException())
        } catch (exception: Exception) {
            Result.Error(exception)
        } catch (_: Throwable) {
            Result.Error(UnexpectedException())
        }

        return when (result) {
            is Result.Success -> {
                // A successful HTTP result alone is not enough: the response's `linked` flag must
                // be true. Otherwise the method reports an error built from an
                // `UnexpectedException`.
                if (result.data.data.linked) {
                    try {
                        // Forces a fresh booking list from the API so the newly linked booking
                        // shows up. The returned `Result` is discarded, and only thrown
                        // `Throwable`s are caught.
                        getBookings(DataPolicy.API_ONLY)
                    } catch (_: Throwable) {
                        // A failed refresh does not fail the linking
                    }

                    Result.Success(bookingNumber)
                } else {
                    Result.Error(BookingsDataProviderExceptionFactory.getAddBookingException(UnexpectedException()))
                }
            }
            is Result.Error -> Result.Error(BookingsDataProviderExceptionFactory.getAddBookingException(result.exception))
        }
    }

    /**
     * Rules are fetched live from the API with no local caching.
     */
    suspend fun getBookingParticipantRules(
        bookingNumber: Long,
        participantId: Long,
    ): Result<List<DataParticipantRule>> {
        val result = try {
            api.getBookingParticipantRules(bookingNumber, participantId).toResult(UnavailableException())
        } catch (exception: Exception) {
            Result.Error(exception)
        } catch (_: Throwable) {
            Result.Error(UnexpectedException())
        }

        return when (result) {
            is Result.Success -> {
                val mapper = ApiParticipantRulesToDataParticipantRuleMapper()

                // Each API rule is mapped in order; an empty rules list yields `Success` with an
                // empty list.
                val participantRules = result.data.data.rules.map { mapper.map(it) }

                Result.Success(participantRules)
            }
            is Result.Error -> Result.Error(
                DataProviderExceptionFactory.create(
                    result.exception,
                ),
            )
        }
    }

    /**
     * The data-layer request is mapped to the API body, while `bookingNumber` and `participantId`
     * are passed separately as call arguments. Failures use
     * `getUpdateBookingParticipantException`.
     */
    suspend fun updateBookingParticipant(request: DataUpdateBookingParticipantRequest): Result<DataUpdateBookingParticipant> {
        val result = try {
            api.updateBookingParticipant(
                request.bookingNumber,
                request.participantId,
                DataUpdateBookingParticipantRequestToApiUpdateBookingParticipantRequestMapper().map(request),
            ).toResult(
                UnavailableException(),
            )
        } catch (exception: Exception) {
            Result.Error(exception)
        } catch (_: Throwable) {
            Result.Error(UnexpectedException())
        }

        return when (result) {
            is Result.Success -> {
                try {
                    // Reloads this booking's details from the API before returning, so details
                    // requested next reflect the update. Its `Result` is ignored, and a thrown
                    // failure is swallowed.
                    getBookingDetails(DataPolicy.API_ONLY, request.bookingNumber)
                } catch (_: Throwable) {
                    // A failed refresh does not fail the update
                }

                // The caller receives the mapped update response, not the refreshed booking
                // details.
                Result.Success(UpdateApiBookingParticipantResponseToDataUpdateBookingParticipantMapper().map(result.data.data))
            }
            is Result.Error -> Result.Error(
                BookingsDataProviderExceptionFactory.getUpdateBookingParticipantException(
                    result.exception,
                ),
            )
        }
    }

    /**
     * Keyed by publication code and booking number, served by `strategyBookings`, and defaulting
     * to `DataPolicy.RELAXED`.
     */
    suspend fun getBookingTimeline(
        publicationCode: String,
        bookingNumber: Long,
        requestPolicy: DataPolicy = DataPolicy.RELAXED,
    ): Result<List<DBBookingTimelineItem>> = GetBookingTimelineDataProviderRequest(
        context,
        api,
        db,
        strategyBookings,
        DataStrategyHelper.makeCallHashCode(
            Utils.getMethodName(),
            publicationCode,
            "$bookingNumber",
        ),
        publicationCode,
        bookingNumber,
    ).execute(
        Calendar.getInstance().timeInMillis,
        requestPolicy,
    )
}
