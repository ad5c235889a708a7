/*
 * Models payment options as a sealed hierarchy whose three variants share six base properties.
 * Each variant overrides those properties and passes them unchanged to the parent constructor, so
 * callers can read them through PaymentMethod and use an exhaustive when over the variants without
 * an else branch. Only BankTransfer carries extra fields, all of them nullable.
 */
package com.welriria.payments.payments.domain.entities

sealed class PaymentMethod(
    open val id: String,
    open val type: String,
    open val text: String?,
    open val imageUrl: String?,
    open val amounts: List<PaymentAmount>,
    open val groupCode: String?
) {

    /**
     * Uses groupCode when it is set and falls back to id otherwise, so methods in one group share
     * a brand: groupCode "g1" with id "m1" yields "g1", while a null groupCode yields "m1".
     */
    val paymentMethodBrand get() = groupCode ?: id

    data class Online(
        override val id: String,
        override val type: String,
        override val text: String?,
        override val imageUrl: String?,
        override val amounts: List<PaymentAmount>,
        override val groupCode: String?
    ) : PaymentMethod(
        id = id,
        type = type,
        text = text,
        imageUrl = imageUrl,
        amounts = amounts,
        groupCode = groupCode
    )

    data class BankTransfer(
        override val id: String,
        override val type: String,
        override val text: String?,
        override val imageUrl: String?,
        override val amounts: List<PaymentAmount>,
        override val groupCode: String?,
        val ibanCode: String?,
        val bicSwift: String?,
        val beneficiaryName: String?,
        val concept: String?,
        val remarks: String?
    ) : PaymentMethod(
        id = id,
        type = type,
        text = text,
        imageUrl = imageUrl,
        amounts = amounts,
        groupCode = groupCode
    )

    data class Voucher(
        override val id: String,
        override val type: String,
        override val text: String?,
        override val imageUrl: String?,
        override val amounts: List<PaymentAmount>,
        override val groupCode: String?
    ) : PaymentMethod(
        id = id,
        type = type,
        text = text,
        imageUrl = imageUrl,
        amounts = amounts,
        groupCode = groupCode
    )
}
