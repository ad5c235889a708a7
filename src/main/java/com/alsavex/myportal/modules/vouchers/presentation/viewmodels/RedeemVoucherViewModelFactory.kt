/*
 * Builds a RedeemVoucherViewModel for one booking number, amount and voucher. It hands the view
 * model a RedeemVoucherUseCase, which is wired from a VouchersDataProvider made from the
 * application and from DefaultDispatcherProvider.
 */
package com.alsavex.myportal.modules.vouchers.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.vouchers.data.VouchersDataProvider
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.alsavex.myportal.modules.vouchers.domain.usecases.RedeemVoucherUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class RedeemVoucherViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val bookingAmount: Double,
    private val voucher: Voucher
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only this exact class is served: a subclass or any other view model class falls through
        // to the exception below.
        if (modelClass == RedeemVoucherViewModel::class.java) {
            val dispatcherProvider = DefaultDispatcherProvider
            val vouchersDataProvider = VouchersDataProvider(application)
            val redeemVoucherUseCase = RedeemVoucherUseCase(
                vouchersDataProvider,
                dispatcherProvider
            )
            // The cast cannot fail here because modelClass was just compared equal to
            // RedeemVoucherViewModel, so T is that class.
            @Suppress("UNCHECKED_CAST")
            return RedeemVoucherViewModel(
                bookingNumber,
                bookingAmount,
                voucher,
                redeemVoucherUseCase
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
