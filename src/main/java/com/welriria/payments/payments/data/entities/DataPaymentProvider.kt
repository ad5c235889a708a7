/*
 * Names the three payment providers, with no data attached to each.
 */
package com.welriria.payments.payments.data.entities

enum class DataPaymentProvider {
    OGONE,
    BUCKAROO,
    ADYEN
}
