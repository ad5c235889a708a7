/*
 * Checks a voucher code against the holder's email and birth day and returns the matching voucher
 * as a domain Voucher. process sends the three Params fields to
 * VouchersDataProvider.validateVoucher. A successful DBVoucher goes through
 * DBVoucherToVoucherMapper and toSuccessOrNotFoundResult, and any Error is passed back as it came.
 */
package com.alsavex.myportal.modules.vouchers.domain.usecases

import com.alsavex.myportal.modules.vouchers.data.VouchersDataProvider
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.alsavex.myportal.modules.vouchers.domain.mappers.DBVoucherToVoucherMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

import java.time.LocalDate

class ValidateVoucherUseCase(
    private val vouchersDataProvider: VouchersDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<ValidateVoucherUseCase.Params, Voucher>(dispatchers) {

    override val name: String = "ValidateVoucherUseCase"

    override suspend fun process(params: Params): Result<Voucher> {
        val mapper = DBVoucherToVoucherMapper()
        // Params.birthDay is handed over as the provider's birthDate argument.
        return when (val result = vouchersDataProvider.validateVoucher(
            voucherCode = params.voucherCode,
            email = params.email,
            birthDate = params.birthDay
        )) {
            is Result.Success -> {
                mapper.map(result.data).toSuccessOrNotFoundResult()
            }

            is Result.Error -> {
                result
            }
        }
    }

    /**
     * Unlike RedeemVoucherUseCase.Params, the birth day here is a java.time.LocalDate. Callers
     * reusing one date for both use cases must convert between the two types.
     */
    data class Params(
        val voucherCode: String,
        val email: String,
        val birthDay: LocalDate
    )
}
