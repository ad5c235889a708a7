/*
 * Maps each API payment provider to the data-layer provider of the same name. The when has no else
 * branch, so adding an ApiPaymentProvider constant stops compilation until a branch is added here.
 */
package com.welriria.payments.payments.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.datasource.api.entities.ApiPaymentProvider
import com.welriria.payments.payments.data.entities.DataPaymentProvider

internal class ApiPaymentProviderToDataPaymentProviderMapper : Mapper<ApiPaymentProvider, DataPaymentProvider>() {
    override fun map(value: ApiPaymentProvider) = when (value) {
        ApiPaymentProvider.OGONE -> DataPaymentProvider.OGONE
        ApiPaymentProvider.BUCKAROO -> DataPaymentProvider.BUCKAROO
        ApiPaymentProvider.ADYEN -> DataPaymentProvider.ADYEN
    }
}
