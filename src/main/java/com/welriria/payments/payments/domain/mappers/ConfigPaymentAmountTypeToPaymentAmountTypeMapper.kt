/*
 * Maps the configured amount type to the domain type. The configuration has only FULL and PARTIAL,
 * so ALL and OTHER are never produced here.
 */
package com.welriria.payments.payments.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.configurations.PaymentsConfigurationsAdapter.ConfigPaymentAmountType
import com.welriria.payments.payments.domain.entities.PaymentAmountType

internal class ConfigPaymentAmountTypeToPaymentAmountTypeMapper : Mapper<ConfigPaymentAmountType, PaymentAmountType>() {
    override fun map(value: ConfigPaymentAmountType) = when (value) {
        ConfigPaymentAmountType.FULL -> PaymentAmountType.FULL
        ConfigPaymentAmountType.PARTIAL -> PaymentAmountType.PARTIAL
    }
}
