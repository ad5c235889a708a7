/*
 * Lets the portal read payment settings by forwarding each lookup, keyed by publication code, to
 * the wrapped PaymentsConfigurations unchanged.
 */
package com.alsavex.gogo.configurations

import com.alsavex.myportal.configurations.ExternalPaymentsConfigurations
import com.welriria.payments.configurations.PaymentsConfigurations

class GogoExternalPaymentsConfigurations(
    private val paymentsConfigurations: PaymentsConfigurations
) : ExternalPaymentsConfigurations {

    override fun getPaymentsFaqEnabled(publicationCode: String): Boolean =
        paymentsConfigurations.getPaymentsFaqEnabled(publicationCode)

    override fun getPaymentsFaqKeyword(publicationCode: String): String? =
        paymentsConfigurations.getPaymentsFaqKeyword(publicationCode)

    /**
     * The portal's partial-available flag is answered by the payments partial-enabled setting.
     */
    override fun getPaymentsPartialAvailable(publicationCode: String): Boolean =
        paymentsConfigurations.getPaymentsPartialEnabled(publicationCode)
}
