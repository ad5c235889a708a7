/*
 * Builds PaymentMethodsViewModel for a ViewModelProvider, passing through the booking and
 * configuration values the factory was constructed with and creating the four use cases the view
 * model takes. All four use cases share the same paymentsDataProvider and the
 * DefaultDispatcherProvider, so their data calls go through one provider and one dispatcher
 * source. Any other requested class is rejected with an exception.
 */
package com.welriria.payments.payments.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.payments.configurations.PaymentsConfigurations
import com.welriria.payments.payments.data.PaymentsDataProvider
import com.welriria.payments.payments.domain.usecases.GetPaymentMethodsUseCase
import com.welriria.payments.payments.domain.usecases.GetPaymentUrlParamsUseCase
import com.welriria.payments.payments.domain.usecases.InitiatePaymentUseCase
import com.welriria.payments.payments.domain.usecases.PaymentSubmitAdditionalDetailsUseCase

/**
 * The suppression covers the cast of the built view model to the generic T, which holds only
 * because create first checks the requested class.
 */
@Suppress("UNCHECKED_CAST")
class PaymentMethodsViewModelFactory(
    private val application: Application,
    private val publicationCode: String,
    private val bookingNumber: Long,
    private val adyenRedirectScheme: String,
    private val paymentsDataProvider: PaymentsDataProvider,
    private val paymentsConfigurations: PaymentsConfigurations,
    private val catalogConfigurations: CatalogConfigurations
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class equality, so requesting a subclass of PaymentMethodsViewModel falls through
        // to the exception.
        if(modelClass == PaymentMethodsViewModel::class.java) {
            val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
            // Fresh use case instances are built on every create call, and only
            // GetPaymentMethodsUseCase also receives paymentsConfigurations.
            return PaymentMethodsViewModel(
                application = application,
                publicationCode = publicationCode,
                bookingNumber = bookingNumber,
                adyenRedirectScheme = adyenRedirectScheme,
                paymentsConfigurations = paymentsConfigurations,
                catalogConfigurations = catalogConfigurations,
                getPaymentMethodsUseCase = GetPaymentMethodsUseCase(paymentsDataProvider, paymentsConfigurations, dispatcherProvider),
                getPaymentUrlParamsUseCase = GetPaymentUrlParamsUseCase(paymentsDataProvider, dispatcherProvider),
                initiatePaymentUseCase = InitiatePaymentUseCase(paymentsDataProvider, dispatcherProvider),
                paymentSubmitAdditionalDetailsUseCase = PaymentSubmitAdditionalDetailsUseCase(paymentsDataProvider, dispatcherProvider)
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
