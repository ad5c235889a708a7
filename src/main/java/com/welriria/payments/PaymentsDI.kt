/*
 * Defines two string constants and a named Kodein DI module for the payments package.
 */
package com.welriria.payments

import org.kodein.di.DI

const val DI_PAYMENTS_MODULE_DATA_PROVIDER = "DI_PAYMENTS_MODULE_DATA_PROVIDER"

const val DI_PAYMENTS_MODULE_ADYEN_DEEPLINK_HOST = "DI_PAYMENTS_MODULE_ADYEN_DEEPLINK_HOST"

fun paymentsModule() = DI.Module("paymentsModule") {
}
