/*
 * Describes an input field by its name, whether it is required, and optional hint text.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.entities

data class DataTicketingCustomField(
  val name: String,
  val required: Boolean,
  val placeholder: String?
)
