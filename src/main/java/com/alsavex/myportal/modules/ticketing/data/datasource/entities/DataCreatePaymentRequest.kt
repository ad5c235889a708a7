/*
 * Bundles what a payment request needs: session and booking identifiers, a redirect address and
 * custom-field name–value pairs.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.entities

data class DataCreatePaymentRequest(
  val sessionId: String,
  val redirectUrl: String,
  val publicationCode: String,
  val bookingNumber: Long,
  val customFields: List<CustomField>
) {
    data class CustomField(val name: String, val value: String)
}
