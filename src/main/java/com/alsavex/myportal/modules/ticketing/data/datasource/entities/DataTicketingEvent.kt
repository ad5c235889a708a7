/*
 * An event whose start and end dates are always set; its image, description and location may be
 * null.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.entities

import java.util.Date

data class DataTicketingEvent(
  val id: String,
  val name: String,
  val imageUrl: String?,
  val startDate: Date,
  val endDate: Date,
  val description: String?,
  val location: DataTicketingEventLocation?
)
