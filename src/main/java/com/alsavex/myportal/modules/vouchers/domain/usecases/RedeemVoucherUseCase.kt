/*
 * Redeems an amount from a voucher against a booking and announces success. process forwards every
 * Params field to VouchersDataProvider.redeemVoucher, publishes VoucherRedeemed on the EventBus
 * for a successful outcome, then returns the provider's result unchanged.
 */
package com.alsavex.myportal.modules.vouchers.domain.usecases

import com.alsavex.myportal.events.VoucherRedeemed
import com.alsavex.myportal.modules.vouchers.data.VouchersDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.eventbus.EventBus

import java.util.Date

class RedeemVoucherUseCase(
    private val vouchersDataProvider: VouchersDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<RedeemVoucherUseCase.Params, Boolean>(dispatchers) {

    override val name: String = "RedeemVoucherUseCase"

    override suspend fun process(params: Params): Result<Boolean> {
        val result = vouchersDataProvider.redeemVoucher(
            bookingNumber = params.bookingNumber,
            voucherCode = params.voucherCode,
            amount = params.amount,
            email = params.email,
            birthDate = params.birthDate
        )
        // Both checks are needed: a Success carrying false means no redemption took place. So
        // neither that case nor an Error publishes the event.
        if (result is Result.Success && result.data) {
            EventBus.publish(VoucherRedeemed)
        }
        return result
    }

    /**
     * Identifies the booking, the voucher, the amount to take and the holder. Here birthDate is a
     * java.util.Date.
     */
    data class Params(
        val bookingNumber: Long,
        val voucherCode: String,
        val amount: Double,
        val email: String,
        val birthDate: Date
    )
}
