/*
 * Fetches, renews, compares, edits, deletes and applies booking drafts through a self-service API
 * client, turning each reply into a Result of app data entities. Every method follows one path:
 * call the client, turn the reply into a Result with toResult, and catch anything thrown as an
 * error. Errors then go through mapError, so their exceptions come from
 * DataProviderExceptionFactory, and only a success payload is mapped onward. The client is built
 * once per provider and shared by all methods, and none of them needs another to have run first.
 */
package com.alsavex.myportal.modules.selfservices.data

import android.content.Context

import com.alsavex.myportal.modules.selfservices.data.datasource.api.SelfServiceApiManager
import com.alsavex.myportal.modules.selfservices.data.datasource.api.responses.BookingDraftApiResponse
import com.alsavex.myportal.modules.selfservices.data.datasource.api.responses.BookingDraftDiffApiResponse
import com.alsavex.myportal.modules.selfservices.data.entities.DataBookingDraft
import com.alsavex.myportal.modules.selfservices.data.entities.DataBookingDraftDiffItem
import com.alsavex.myportal.modules.selfservices.data.entities.DataSetAncillaryRequest
import com.alsavex.myportal.modules.selfservices.data.mappers.ApiBookingDraftDiffItemToDataBookingDraftDiffItem
import com.alsavex.myportal.modules.selfservices.data.mappers.ApiBookingDraftToDataBookingDraft
import com.alsavex.myportal.modules.selfservices.data.mappers.DataSetAncillaryRequestToApiSetAncillaryRequestMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toResult
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataProviderExceptionFactory
import com.welriria.core.data.datasource.DataProvider
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.responses.SuccessApiResponse
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException

import java.time.LocalDateTime

/**
 * The provider gives its base class a new UserCatalog made from the same context; that catalog
 * comes back as userCatalog and is passed to the client below.
 */
class SelfServiceDataProvider(context: Context) :
    DataProvider(
        context = context,
        userCatalog = UserCatalog(context)
    ) {

    /**
     * Built during construction from the ApiConfig for apiParams, so every request of this
     * provider shares one client and configuration.
     */
    private val api: SelfServiceApiManager = SelfServiceApiManager(
        context,
        ApiConfig.getInstance(context, apiParams),
        apiParams,
        userCatalog
    )

    suspend fun getBookingDraft(bookingNumber: Long): Result<DataBookingDraft> {
        // A new UnavailableException is created on each call and handed to toResult together with
        // the client's reply.
        val unavailableException = UnavailableException()
        // Exceptions become an error result; any other throwable is reported as unexpected
        val result: Result<BookingDraftApiResponse> = try {
            api.getBookingDraft(bookingNumber)
                .toResult(unavailableException)
        } catch (e: Exception) {
            // This error still goes through mapError below, so a caught exception reaches the
            // caller as whatever DataProviderExceptionFactory makes of it.
            Result.Error(e)
        } catch (t: Throwable) {
            // Reached only by throwables that are not Exceptions, such as JVM Errors; the original
            // throwable is dropped and replaced by a new UnexpectedException.
            Result.Error(UnexpectedException())
        }
        return result
            .mapError()
            .mapSynchronusWithDataResult { successResponse ->
                val now = LocalDateTime.now()
                // The mapper gets the time of mapping, not of the request, so two calls mapping
                // the same draft can produce entities built against different moments.
                val mapper = ApiBookingDraftToDataBookingDraft(now)
                val bookingDraft = mapper.map(successResponse.bookingDraft)

                Result.Success(bookingDraft)
            }
    }

    suspend fun renewBookingDraft(bookingNumber: Long): Result<DataBookingDraft> {
        val unavailableException = UnavailableException()
        // Same call, catch and mapping steps as getBookingDraft; only the client method differs.
        val result: Result<BookingDraftApiResponse> = try {
            api.renewBookingDraft(bookingNumber)
                .toResult(unavailableException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (t: Throwable) {
            Result.Error(UnexpectedException())
        }
        return result
            .mapError()
            .mapSynchronusWithDataResult { successResponse ->

                val now = LocalDateTime.now()
                val mapper = ApiBookingDraftToDataBookingDraft(now)
                val bookingDraft = mapper.map(successResponse.bookingDraft)

                Result.Success(bookingDraft)

            }
    }


    suspend fun getBookingDraftDiff(bookingNumber: Long): Result<List<DataBookingDraftDiffItem>> {
        val unavailableException = UnavailableException()
        val result: Result<BookingDraftDiffApiResponse> = try {
            api.getBookingDraftDiff(bookingNumber)
                .toResult(unavailableException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (t: Throwable) {
            Result.Error(UnexpectedException())
        }
        return result
            .mapError()
            .mapSynchronusWithDataResult { successResponse ->
                val mapper = ApiBookingDraftDiffItemToDataBookingDraftDiffItem()
                // The mapper receives the reply's whole bookingDraftDiff, and its output is the
                // list returned in the success.
                val bookingDraftDiffItemList = mapper.map(successResponse.bookingDraftDiff)

                Result.Success(bookingDraftDiffItemList)
            }
    }

    suspend fun setBookingDraftAncillary(
        bookingDraftId: String,
        setAncillaryRequest: DataSetAncillaryRequest
    ): Result<DataBookingDraft> {
        val unavailableException = UnavailableException()
        val result: Result<BookingDraftApiResponse> = try {
            // The request entity is converted to its API form inside the try, so an exception from
            // that mapper also becomes an error result instead of propagating.
            api.setBookingDraftAncillary(
                bookingDraftId,
                DataSetAncillaryRequestToApiSetAncillaryRequestMapper().map(setAncillaryRequest)
            )
                .toResult(unavailableException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (t: Throwable) {
            Result.Error(UnexpectedException())
        }
        return result
            .mapError()
            .mapSynchronusWithDataResult { successResponse ->

                val now = LocalDateTime.now()
                // Same timestamped mapping as getBookingDraft, applied to the draft the server
                // returns after the ancillary change.
                val mapper = ApiBookingDraftToDataBookingDraft(now)
                val bookingDraft = mapper.map(successResponse.bookingDraft)

                Result.Success(bookingDraft)

            }

    }

    suspend fun deleteBookingDraft(bookingNumber: Long): Result<Boolean> {
        val unavailableException = UnavailableException()
        val result: Result<SuccessApiResponse> = try {
            // The reply carries no draft; only its success flag is passed on as the Boolean
            // result.
            api.deleteBookingDraft(bookingNumber)
                .toResult(unavailableException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (t: Throwable) {
            Result.Error(UnexpectedException())
        }
        // The Boolean comes from the reply's nested success flag, so a successful Result can still
        // carry false.
        return result
            .mapError()
            .mapSynchronusWithDataResult { successResponse ->
                Result.Success(successResponse.successResponse.success)
            }

    }

    suspend fun updateBookingByBookingDraft(bookingNumber: Long): Result<Boolean> {

        val unavailableException = UnavailableException()
        val result: Result<SuccessApiResponse> = try {
            // Same shape as deleteBookingDraft: the draft is applied to the booking, and only the
            // server's success flag is reported.
            api.updateBookingByBookingDraft(bookingNumber)
                .toResult(unavailableException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (t: Throwable) {
            Result.Error(UnexpectedException())
        }
        return result
            .mapError()
            .mapSynchronusWithDataResult { successResponse ->

                Result.Success(successResponse.successResponse.success)

            }
    }

    // Converts the exception of an error result into a data provider exception.
    private fun <T> Result<T>.mapError(): Result<T> = when (this) {
        is Result.Success -> this
        is Result.Error -> Result.Error(DataProviderExceptionFactory.create(exception))
    }

    // Runs block on the data of a success, which gives the next result; an error is passed on.
    private inline fun <T, R> Result<T>.mapSynchronusWithDataResult(block: (T) -> Result<R>): Result<R> = when (this) {
        is Result.Success -> block(data)
        is Result.Error -> this
    }

    companion object {
        /**
         * A compile-time constant of zero, readable as SelfServiceDataProvider.NO_DURATION without
         * an instance.
         */
        const val NO_DURATION = 0
    }
}
