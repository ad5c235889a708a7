/*
 * Builds AvailableVouchersViewModel by hand. One VouchersDataProvider and the default dispatcher
 * provider are shared by both of its use cases.
 */
package com.alsavex.myportal.modules.vouchers.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.vouchers.data.VouchersDataProvider
import com.alsavex.myportal.modules.vouchers.domain.usecases.GetVouchersUseCase
import com.alsavex.myportal.modules.vouchers.domain.usecases.ValidateVoucherUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.DispatcherProvider

class AvailableVouchersViewModelFactory constructor(private val application: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == AvailableVouchersViewModel::class.java) {
            val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
            val dataProvider = VouchersDataProvider(application)
            val gvuc = GetVouchersUseCase(dataProvider, dispatcherProvider)
            val vvuc = ValidateVoucherUseCase(dataProvider, dispatcherProvider)
            // The unchecked cast holds because modelClass was just compared with exactly this
            // class.
            return AvailableVouchersViewModel(gvuc, vvuc) as T
        }
        // Any other class, including subclasses, ends here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
