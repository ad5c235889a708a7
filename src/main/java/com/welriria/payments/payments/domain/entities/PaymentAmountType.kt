package com.welriria.payments.payments.domain.entities

/**
 * Represents the amount which will be charged to the customer.
 */
enum class PaymentAmountType {
    /**
     * Full payment amount.
     */
    FULL,

    /**
     * Only a part of the whole amount.
     */
    PARTIAL,

    /**
     * Undocumented unlike FULL and PARTIAL; the shown code gives no meaning to ALL or OTHER.
     */
    ALL,

    OTHER
}
