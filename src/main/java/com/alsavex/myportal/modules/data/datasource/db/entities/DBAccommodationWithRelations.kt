package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills images and facilities by matching accommodationId; a booking with no matches gets
 * empty lists, and the whole country block is null when its columns are.
 */
data class DBAccommodationWithRelations(
  @Embedded val accommodation: DBAccommodation,
  @Relation(
    parentColumn = "accommodationId",
    entityColumn = "accommodationId"
  )
  val images: List<DBAccommodationImage> = emptyList(),

  @Embedded val countryRegionAndCity: DBCountryAndDBRegionAndDBCity? = null,

  @Relation(
    parentColumn = "accommodationId",
    entityColumn = "accommodationId"
  )
  val facilities: List<DBFacility> = emptyList()

)
