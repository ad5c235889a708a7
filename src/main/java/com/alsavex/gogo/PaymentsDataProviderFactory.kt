/*
 * Builds a PaymentsDataProvider from the application context held since construction, through a
 * Kodein no-argument binding function.
 */
package com.alsavex.gogo

import android.content.Context
import com.welriria.payments.payments.data.PaymentsDataProvider
import org.kodein.di.bindings.NoArgBindingDI

class PaymentsDataProviderFactory(
    private val applicationContext: Context
) : (NoArgBindingDI<*>) -> PaymentsDataProvider {
    /**
     * Creates a new provider on every call.
     */
    override fun invoke (binding: NoArgBindingDI<*>): PaymentsDataProvider {
        return PaymentsDataProvider(applicationContext)
    }
}
