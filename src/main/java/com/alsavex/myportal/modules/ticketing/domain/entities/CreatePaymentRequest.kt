package com.alsavex.myportal.modules.ticketing.domain.entities

/**
 * What is needed to pay for a basket: its session, where the payment page returns to, and the
 * answers to the event's custom fields.
 */
data class CreatePaymentRequest(

    val sessionId: String,

    val redirectUrl: String,

    val publicationCode: String,

    val bookingNumber: Long,

    val customFields: List<CustomField>
) {
    /**
     * One answered custom field.
     */
    data class CustomField(val name: String, val value: String)
}
