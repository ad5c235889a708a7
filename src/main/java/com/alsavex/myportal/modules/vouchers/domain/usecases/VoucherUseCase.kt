/*
 * Looks up one voucher by its code. It runs the voucher-list use case with the caller's data
 * policy and keeps the first voucher whose code matches exactly. An error from the list is
 * returned unchanged.
 */
package com.alsavex.myportal.modules.vouchers.domain.usecases

import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class VoucherUseCase(private val getVouchersUseCase: GetVouchersUseCase,
                     dispatchers: DispatcherProvider
) : UseCase<VoucherUseCase.Params, Voucher>(dispatchers) {

    data class Params(
            val voucherCode: String,
            val policy: DataPolicy = DataPolicy.RELAXED
    )

    override val name = "VoucherUseCase"

    override suspend fun process(params: VoucherUseCase.Params): Result<Voucher> {

        return getVouchersUseCase.execute(
                GetVouchersUseCase.Params(
                        policy = params.policy
                )
        ).let { result ->

            when (result) {
                is Result.Success -> {

                    // If several vouchers share a code, the first in list order wins. On an empty
                    // list or no match, firstOrNull yields null, and toSuccessOrNotFoundResult
                    // turns that null into the result.
                    return result.data.firstOrNull { voucher ->

                        voucher.voucherCode == params.voucherCode

                    }.toSuccessOrNotFoundResult()
                }

                is Result.Error -> {

                    return result
                }
            }

        }

    }

}
