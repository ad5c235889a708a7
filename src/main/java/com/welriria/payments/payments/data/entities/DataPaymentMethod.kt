/*
 * Models a payment method as a closed set of variants that all share an id, a type, display text,
 * an image, amounts and a group code, so a when over a DataPaymentMethod can cover every case
 * without an else branch. BankTransfer adds the details a payer needs to wire money, while Online
 * and Voucher carry only the shared fields.
 */
package com.welriria.payments.payments.data.entities

sealed class DataPaymentMethod(
    open val id: String,
    open val type: String,
    open val text: String?,
    open val imageUrl: String?,
    open val amounts: List<DataPaymentAmount>,
    open val groupCode: String?
) {

    /**
     * Every bank field is nullable, so a transfer method can exist without an IBAN, a BIC or a
     * beneficiary.
     */
    data class BankTransfer(
        override val id: String,
        override val type: String,
        override val text: String?,
        override val imageUrl: String?,
        override val amounts: List<DataPaymentAmount>,
        override val groupCode: String?,
        val ibanCode: String?,
        val bicSwift: String?,
        val beneficiaryName: String?,
        val concept: String?,
        val remarks: String?
    ) : DataPaymentMethod(id, type, text, imageUrl, amounts, groupCode)


    data class Online(
        override val id: String,
        override val type: String,
        override val text: String?,
        override val imageUrl: String?,
        override val amounts: List<DataPaymentAmount>,
        override val groupCode: String?
    ) : DataPaymentMethod(id, type, text, imageUrl, amounts, groupCode)


    data class Voucher(
        override val id: String,
        override val type: String,
        override val text: String?,
        override val imageUrl: String?,
        override val amounts: List<DataPaymentAmount>,
        override val groupCode: String?
    ) : DataPaymentMethod(id, type, text, imageUrl, amounts, groupCode)
}
