/*
 * Maps each data-layer provider to the domain provider of the same name. The when is exhaustive
 * with no else branch, so adding a DataPaymentProvider constant requires a branch here.
 */
package com.welriria.payments.payments.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.entities.DataPaymentProvider
import com.welriria.payments.payments.domain.entities.PaymentProvider

internal class DataPaymentProviderToPaymentProviderMapper : Mapper<DataPaymentProvider, PaymentProvider>() {
    override fun map(value: DataPaymentProvider) = when (value) {
        DataPaymentProvider.OGONE -> PaymentProvider.OGONE
        DataPaymentProvider.BUCKAROO -> PaymentProvider.BUCKAROO
        DataPaymentProvider.ADYEN -> PaymentProvider.ADYEN
    }
}
