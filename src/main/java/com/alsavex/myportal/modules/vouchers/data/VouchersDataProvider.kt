/*
 * Provides voucher data to callers: it lists vouchers through a request that combines the API, the
 * local database and a freshness strategy, and it validates or redeems a code directly against the
 * API. The init block creates the API and database managers once per provider, and every
 * getVouchers request reuses them. validateVoucher and redeemVoucher run their call through
 * executeCall and turn the response into a success or a domain error. They then pass any error
 * through DataProviderExceptionFactory, so callers receive errors in one form.
 */
package com.alsavex.myportal.modules.vouchers.data

import android.content.Context
import com.alsavex.myportal.modules.data.datasource.db.entities.DBVoucher
import com.alsavex.myportal.modules.vouchers.data.datasource.api.VouchersApiManager
import com.alsavex.myportal.modules.vouchers.data.datasource.db.VouchersDataManager
import com.alsavex.myportal.modules.vouchers.data.datasource.exception.InvalidVoucherException
import com.alsavex.myportal.modules.vouchers.data.datasource.mappers.ApiVoucherToDBVoucherMapper
import com.alsavex.myportal.modules.vouchers.data.datasource.mappers.StringToInvalidVoucherReasonMapper
import com.alsavex.myportal.modules.vouchers.data.requests.GetVouchersRequest
import com.alsavex.myportal.modules.vouchers.data.strategy.VouchersDataStrategy
import com.welriria.core.classes.Result
import com.welriria.core.classes.Result.Error
import com.welriria.core.classes.Result.Success
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataPolicy
import com.welriria.core.data.DataProviderExceptionFactory
import com.welriria.core.data.datasource.DataProvider
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.exception.NotFoundException
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.data.strategy.DataStrategyHelper
import com.welriria.core.utils.Utils
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

class VouchersDataProvider(context: Context) : DataProvider(context, userCatalog = UserCatalog(context)) {

    enum class DBVoucherCompanyOrigin(val identifier: String) {
        SUNWEB("Sunweb"),
        NECKERMANN("Neckermann")
    }

    enum class DBVoucherType(val identifier: String) {
        COVID19("Covid19"),
        SUNWEB("Sunweb"),
        ABTA("ABTA");
    }

    enum class InvalidVoucherReason(val identifier: String?) {
        CANCELED("IsVoid"),
        NO_BALANCE("NoBalance"),
        EXPIRED("Expired"),
        BLOCKED("Blocked"),
        UNKNOWN("")
    }

    /**
     * Both managers are assigned in init and kept for the provider's lifetime.
     */
    private val api: VouchersApiManager
    private val db: VouchersDataManager

    init {
        // The API config is built from the context and the apiParams inherited from DataProvider.
        val apiConfig = ApiConfig.getInstance(context, apiParams)
        api = VouchersApiManager(
            context,
            apiConfig,
            apiParams,
            userCatalog = userCatalog
        )
        db = VouchersDataManager(context)
    }

    suspend fun getVouchers(
        requestPolicy: DataPolicy = DataPolicy.RELAXED
    ): Result<List<DBVoucher>> {
        // The key is derived from this method's name and is therefore the same on every call; the
        // !! throws NullPointerException if the helper returns null.
        val requestInfo = DataStrategyHelper.makeCallHashCode(Utils.getMethodName())
        // A new strategy and request are built on each call, while the api and db managers are
        // shared between calls.
        val dataStrategy = VouchersDataStrategy(context)
        val request = GetVouchersRequest(
            context,
            dataStrategy,
            requestInfo!!,
            api,
            db
        )
        // The current time is passed as the timestamp, which the request uses with the policy to judge
        // whether stored vouchers are fresh enough.
        return request.execute(
            timestamp = Calendar.getInstance().timeInMillis,
            policy = requestPolicy
        )
    }

    suspend fun validateVoucher(
        voucherCode: String,
        email: String,
        birthDate: LocalDate
    ): Result<DBVoucher> {
        // executeCall wraps the API call, and UnavailableException is supplied as the error to use
        // when the call fails.
        val apiResult: Result<DBVoucher> = when (val validateApiResult = executeCall(
            call = { api.getVouchers(voucherCode, email, birthDate) },
            errorMessage = UnavailableException()
        )) {
            is Success -> {
                val apiResponse = validateApiResult.data
                // Only the first voucher in the response is examined. An empty list leads to
                // NotFoundException.
                val apiVoucher = apiResponse.vouchers.firstOrNull()
                // dbVoucher is null when there is no voucher or when the mapper returns null, and
                // both cases end in NotFoundException.
                val dbVoucher = apiVoucher?.let { ApiVoucherToDBVoucherMapper().map(it) }
                if (dbVoucher != null) {
                    // apiVoucher is non-null here because dbVoucher could only be produced from
                    // it.
                    if (apiVoucher.canBeUsed) {
                        Success(dbVoucher)
                    } else {
                        // A null reasons list is treated as empty, so the exception is still
                        // created, just with no reasons.
                        val reasons = StringToInvalidVoucherReasonMapper().map(
                            apiVoucher.cannotBeUsedReasons ?: emptyList()
                        )
                        Error(
                            InvalidVoucherException(
                                reasons = reasons
                            )
                        )
                    }
                } else {
                    Error(NotFoundException())
                }
            }
            is Error -> validateApiResult
        }
        // Every error, including the voucher checks above, goes through the exception factory.
        return when (apiResult) {
            is Success -> apiResult
            is Error -> Error(
                DataProviderExceptionFactory.create(
                    apiResult.exception
                )
            )
        }
    }

    suspend fun redeemVoucher(
        bookingNumber: Long,
        voucherCode: String,
        amount: Double,
        email: String,
        birthDate: Date
    ): Result<Boolean> {
        // Same pattern as validateVoucher: the API call is wrapped by executeCall with
        // UnavailableException as the failure error.
        val redeemResult: Result<Boolean> = when (val apiResult = executeCall(
            call = {
                api.redeemVoucher(
                    bookingNumber, voucherCode, amount, email, birthDate
                )
            },
            errorMessage = UnavailableException()
        )) {
            is Success -> {
                // A response that arrives successfully but reports the voucher as not applied is
                // turned into UnexpectedException rather than Success(false), so this method never
                // returns false.
                if (apiResult.data.data.isWellApplied)
                    Success(true)
                else
                    Error(UnexpectedException())
            }
            is Error -> apiResult
        }
        // As in validateVoucher, both transport errors and the not-applied case are converted by
        // the exception factory before they are returned.
        return when (redeemResult) {
            is Success -> redeemResult
            is Error -> Error(
                DataProviderExceptionFactory.create(
                    redeemResult.exception
                )
            )
        }
    }




}
