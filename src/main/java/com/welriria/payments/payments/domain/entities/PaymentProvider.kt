/*
 * Enumerates the three payment providers as a closed set of constants.
 */
package com.welriria.payments.payments.domain.entities

enum class PaymentProvider {
    OGONE,
    BUCKAROO,
    ADYEN
}
