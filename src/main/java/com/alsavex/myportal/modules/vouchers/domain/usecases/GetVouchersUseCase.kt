/*
 * Loads vouchers from VouchersDataProvider and turns them into domain Voucher objects. process
 * fetches under the caller's DataPolicy, maps a successful payload with DBVoucherToVoucherMapper
 * and wraps it with toSuccessOrNotFoundResult.
 */
package com.alsavex.myportal.modules.vouchers.domain.usecases

import com.alsavex.myportal.modules.vouchers.data.VouchersDataProvider
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.alsavex.myportal.modules.vouchers.domain.mappers.DBVoucherToVoucherMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class GetVouchersUseCase(
    private val vouchersDataProvider: VouchersDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<GetVouchersUseCase.Params, List<Voucher>>(dispatchers) {

    override val name: String = "GetSelfVouchersUseCase"

    override suspend fun process(params: Params): Result<List<Voucher>> {
        val mapper = DBVoucherToVoucherMapper()
        // Only the Success branch is mapped. An Error is returned as the same object, so the
        // caller sees the provider's failure unchanged.
        return when (val result = vouchersDataProvider.getVouchers(params.policy)) {
            is Result.Success -> {
                mapper.map(result.data).toSuccessOrNotFoundResult()
            }

            is Result.Error -> {
                result
            }
        }
    }

    /**
     * policy defaults to DataPolicy.RELAXED, so Params() with no arguments fetches under that
     * policy.
     */
    data class Params(
        val policy: DataPolicy = DataPolicy.RELAXED
    )
}
