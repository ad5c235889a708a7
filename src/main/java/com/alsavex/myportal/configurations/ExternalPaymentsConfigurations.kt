/*
 * Declares the payment lookups the portal makes per publication code: whether the payments FAQ
 * shows, its keyword if any, and whether partial payment is available.
 */
package com.alsavex.myportal.configurations

/**
 * Payment settings the portal reads but the payments module owns; the app supplies the
 * implementation. Every value is looked up per publication code.
 */
interface ExternalPaymentsConfigurations {

    fun getPaymentsFaqEnabled(publicationCode: String): Boolean

    /**
     * Null when no FAQ keyword is configured.
     */
    fun getPaymentsFaqKeyword(publicationCode: String): String?

    fun getPaymentsPartialAvailable(publicationCode: String): Boolean
}
