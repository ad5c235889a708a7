/*
 * Reads ticketing events, event details and booked tickets, changes basket contents and starts
 * payments through one TicketingApiManager, turning each response into Data entities. Every method
 * follows the same three steps: call the API inside try and turn the response into a Result, map
 * the success payload, then swap the error's exception for one made by an exception factory. The
 * only state kept across calls is the api instance, and mappers are created fresh for each call,
 * so calls can happen in any order.
 */
package com.alsavex.myportal.modules.ticketing.data

import android.content.Context
import com.alsavex.myportal.modules.ticketing.data.datasource.api.TicketingApiManager
import com.alsavex.myportal.modules.ticketing.data.datasource.api.requests.ApiModifyTicketingBasketRequest
import com.alsavex.myportal.modules.ticketing.data.datasource.api.requests.ApiPaymentRequest
import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataCreatePaymentRequest
import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingBasket
import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingEvent
import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingEventAndProducts
import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingEventAndTickets
import com.alsavex.myportal.modules.ticketing.data.datasource.mappers.ApiTicketingBasketToDataTicketingBasket
import com.alsavex.myportal.modules.ticketing.data.datasource.mappers.ApiTicketingCustomFieldToDataTicketingCustomFieldMapper
import com.alsavex.myportal.modules.ticketing.data.datasource.mappers.ApiTicketingEventTicketToDataTicketingEventTicket
import com.alsavex.myportal.modules.ticketing.data.datasource.mappers.ApiTicketingEventToDataTicketingEventMapper
import com.alsavex.myportal.modules.ticketing.data.datasource.mappers.ApiTicketingProductToDataTicketingProductMapper
import com.alsavex.myportal.modules.ticketing.data.datasource.mappers.DataCustomFieldToApiCustomFieldRequestMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toResult
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataProviderExceptionFactory
import com.welriria.core.data.datasource.DataProvider
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException
import java.util.Date

/**
 * Gives DataProvider a new UserCatalog built from the same context, and apiParams and userCatalog
 * used below are inherited from that base class.
 */
class TicketingDataProvider(context: Context) : DataProvider(context, userCatalog = UserCatalog(context)) {

    /**
     * Built once per provider, with the same apiParams passed both to ApiConfig.getInstance and to
     * the manager itself.
     */
    private val api: TicketingApiManager = TicketingApiManager(
        context = context,
        apiConfig = ApiConfig.getInstance(context, apiParams),
        apiParams = apiParams,
        userCatalog = userCatalog
    )

    /**
     * Returns the events for an accommodation and publication code between startDate and endDate,
     * each mapped to a DataTicketingEvent.
     */
    suspend fun getEvents(
        accommodationId: Long, publicationCode: String, startDate: Date, endDate: Date
    ): Result<List<DataTicketingEvent>> {
        val mapper = ApiTicketingEventToDataTicketingEventMapper()
        val unavailableException = UnavailableException()

        // The try covers both the network call and toResult, so a failure in either ends as
        // Result.Error instead of escaping the suspend function.
        val result = try {
            api
                .getEvents(
                    accommodationId, publicationCode, startDate, endDate
                )
                .toResult(unavailableException)
        } catch (exception: Exception) {
            // Exception is caught before Throwable, so ordinary exceptions keep their own type for
            // the factory below, and only other throwables such as Errors are replaced.
            Result.Error(exception)
        } catch (throwable: Throwable) {
            // Non-exception throwables are reported as unexpected
            Result.Error(UnexpectedException())
        }

        // An error passes through unchanged, and an empty events list gives an empty Success list.
        val mapped = when (result) {
            is Result.Success -> Result.Success(
                result.data.events.map { event ->
                    mapper.map(event)
                }
            )
            is Result.Error -> result
        }

        // Every error, whatever its source, goes through DataProviderExceptionFactory.create, so
        // callers never get the raw exception back.
        return when (mapped) {
            is Result.Success -> mapped
            is Result.Error -> Result.Error(DataProviderExceptionFactory.create(mapped.exception))
        }
    }

    /**
     * Note that the API takes eventId first and publicationCode second, the reverse of this
     * method's parameters.
     */
    suspend fun getEventDetails(
        publicationCode: String,
        eventId: String
    ): Result<DataTicketingEventAndProducts> {
        val unavailableException = UnavailableException()

        val result = try {
            api
                .getEventDetails(eventId, publicationCode)
                .toResult(unavailableException)
        } catch (exception: Exception) {
            Result.Error(exception)
        } catch (throwable: Throwable) {
            Result.Error(UnexpectedException())
        }

        val mapped = when (result) {
            is Result.Success -> {
                val response = result.data
                // One event, its products and its custom fields are combined into a single
                // DataTicketingEventAndProducts.
                Result.Success(
                    DataTicketingEventAndProducts(
                        ApiTicketingEventToDataTicketingEventMapper().map(response.data.event),
                        ApiTicketingProductToDataTicketingProductMapper().map(response.data.products),
                        ApiTicketingCustomFieldToDataTicketingCustomFieldMapper().map(response.data.customFields.orEmpty())
                    )
                )
            }
            is Result.Error -> result
        }

        return when (mapped) {
            is Result.Success -> mapped
            is Result.Error -> Result.Error(DataProviderExceptionFactory.create(mapped.exception))
        }
    }

    /**
     * Sends the session, product and operation strings as one request, and a null sessionId is
     * passed through into it as is.
     */
    suspend fun modifyBasket(
        sessionId: String?,
        productId: String,
        publicationCode: String,
        operation: String
    ): Result<DataTicketingBasket> {
        val unavailableException = UnavailableException()

        val result = try {
            api
                .modifyBasket(publicationCode, request = ApiModifyTicketingBasketRequest(sessionId, productId, operation))
                .toResult(unavailableException)
        } catch (exception: Exception) {
            Result.Error(exception)
        } catch (throwable: Throwable) {
            Result.Error(UnexpectedException())
        }

        val mapped = when (result) {
            is Result.Success -> {
                val mapper = ApiTicketingBasketToDataTicketingBasket()
                // The basket sits three levels down: the Result payload, then two nested data
                // fields.
                Result.Success(mapper.map(result.data.data.data))
            }
            is Result.Error -> result
        }

        return when (mapped) {
            is Result.Success -> mapped
            is Result.Error -> {
                val exception = mapped.exception
                // Only ApiException errors get the basket-specific translation, and any other
                // failure, including UnexpectedException from the catch above, uses the generic
                // factory.
                if (exception is ApiException) {
                    Result.Error(TicketingDataProviderExceptionFactory.getModifyBasketException(exception))
                } else {
                    Result.Error(DataProviderExceptionFactory.create(exception))
                }
            }
        }
    }

    /**
     * Returns the payment URL from the response, built from the session, redirect URL, booking
     * number and custom fields in the request.
     */
    suspend fun createPayment(dataCreatePaymentRequest: DataCreatePaymentRequest
    ): Result<String> {
        val unavailableException = UnavailableException()

        val result = try {
            // Request mapping happens inside the try, so an exception thrown while mapping a
            // custom field also becomes Result.Error.
            val mapper = DataCustomFieldToApiCustomFieldRequestMapper()
            api.createPayment(
                dataCreatePaymentRequest.publicationCode,
                ApiPaymentRequest(
                    sessionId = dataCreatePaymentRequest.sessionId,
                    redirectUrl = dataCreatePaymentRequest.redirectUrl,
                    bookingNumber =  dataCreatePaymentRequest.bookingNumber,
                    customFields = dataCreatePaymentRequest.customFields.map { customField ->
                        mapper.map(customField)
                    })
            ).toResult(unavailableException)
        } catch (exception: Exception) {
            Result.Error(exception)
        } catch (throwable: Throwable) {
            Result.Error(UnexpectedException())
        }

        val mapped = when (result) {
            is Result.Success -> Result.Success(result.data.data.paymentUrl)
            is Result.Error -> result
        }

        // Unlike the other methods, every error here, API or not, goes through
        // getCreatePaymentException.
        return when (mapped) {
            is Result.Success -> mapped
            is Result.Error -> Result.Error(TicketingDataProviderExceptionFactory.getCreatePaymentException(mapped.exception))
        }
    }

    /**
     * Looks up booked tickets by publication code and email, giving one
     * DataTicketingEventAndTickets per item in the response data.
     */
    suspend fun getBookedTickets(
        publicationCode: String, email: String
    ): Result<List<DataTicketingEventAndTickets>> {
        val unavailableException = UnavailableException()

        val result = try {
            api.getBookedTickets(
                publicationCode = publicationCode,
                email = email
            ).toResult(unavailableException)
        } catch (exception: Exception) {
            Result.Error(exception)
        } catch (throwable: Throwable) {
            Result.Error(UnexpectedException())
        }

        val mapped = when (result) {
            is Result.Success -> Result.Success(
                result.data.data.map {
                    // Fresh mappers are created for each item, and the event and its tickets are
                    // mapped separately and then paired.
                    DataTicketingEventAndTickets(
                        ApiTicketingEventToDataTicketingEventMapper().map(it.event),
                        ApiTicketingEventTicketToDataTicketingEventTicket().map(it.tickets)
                    )
                }
            )
            is Result.Error -> result
        }

        return when (mapped) {
            is Result.Success -> mapped
            is Result.Error -> Result.Error(DataProviderExceptionFactory.create(mapped.exception))
        }
    }

    /**
     * Public compile-time constants, readable as TicketingDataProvider.EXCEPTION_... without an
     * instance; no method in this class reads them.
     */
    companion object {
        const val EXCEPTION_MAX_TICKETS_PER_USER_REACHED = "MAX_TICKET_AMOUNT_REACHED"
        const val EXCEPTION_TICKETS_ALL_RESERVED = "ALL_RESERVED"
        const val EXCEPTION_TICKETS_NO_AVAILABLE = "SOLD_OUT"
    }

}
