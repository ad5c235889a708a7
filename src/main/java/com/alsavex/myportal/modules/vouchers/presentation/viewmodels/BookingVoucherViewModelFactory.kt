/*
 * Builds a BookingVoucherViewModel for one voucher code by wiring a new VouchersDataProvider from
 * the Application into GetVouchersUseCase and then VoucherUseCase, both sharing the default
 * dispatcher provider. Each create call builds a new chain.
 */
package com.alsavex.myportal.modules.vouchers.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.vouchers.data.VouchersDataProvider
import com.alsavex.myportal.modules.vouchers.domain.usecases.GetVouchersUseCase
import com.alsavex.myportal.modules.vouchers.domain.usecases.VoucherUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.DispatcherProvider

class BookingVoucherViewModelFactory(
    private val application: Application,
    private val voucherCode: String,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check is for exact class equality, so a subclass or any other ViewModel class gets
        // an IllegalArgumentException.
        if (modelClass != BookingVoucherViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
        val vouchersDataProvider = VouchersDataProvider(application)
        val getVouchersUseCase = GetVouchersUseCase(vouchersDataProvider, dispatcherProvider)
        val voucherUseCase = VoucherUseCase(getVouchersUseCase, dispatcherProvider)
        // The unchecked cast holds because modelClass was shown above to equal
        // BookingVoucherViewModel.
        return BookingVoucherViewModel(voucherCode, voucherUseCase) as T
    }
}
