/*
 * Builds a GogoExternalPaymentsConfigurations for a Kodein no-argument binding by wrapping a
 * PaymentsConfigurations made from the stored application context. Each invocation creates both
 * objects anew, and nothing is resolved from the container.
 */
package com.alsavex.gogo

import android.content.Context
import com.alsavex.gogo.configurations.GogoExternalPaymentsConfigurations
import com.welriria.payments.configurations.PaymentsConfigurations
import org.kodein.di.bindings.NoArgBindingDI

internal class MyPortalConfigurationsExternalPaymentsBinding(
    private val applicationContext: Context
) : (NoArgBindingDI<*>) -> GogoExternalPaymentsConfigurations {
    override fun invoke(di: NoArgBindingDI<*>): GogoExternalPaymentsConfigurations =
        GogoExternalPaymentsConfigurations(PaymentsConfigurations(applicationContext))
}
