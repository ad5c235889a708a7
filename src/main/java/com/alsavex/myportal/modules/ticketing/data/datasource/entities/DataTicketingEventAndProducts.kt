/*
 * Groups one event with its products and the custom-field definitions that go with it.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.entities

data class DataTicketingEventAndProducts(
  val event: DataTicketingEvent,
  val products: List<DataTicketingProduct>,
  val customFields: List<DataTicketingCustomField>
) {

}
