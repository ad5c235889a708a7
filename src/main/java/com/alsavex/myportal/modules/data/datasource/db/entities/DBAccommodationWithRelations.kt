package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room fills images and facilities by matching accID, the facilities through the relation table; a
 * booking with no matches gets empty lists, and the whole country block is null when its columns
 * are.
 */
data class DBAccommodationWithRelations(
  @Embedded val accommodation: DBAccommodation,
  @Relation(
    parentColumn = "accID",
    entityColumn = "accommodationID"
  )
  val images: List<DBAccommodationImage> = emptyList(),

  @Embedded val countryRegionAndCity: DBCountryAndDBRegionAndDBCity? = null,

  @Relation(
    parentColumn = "accID",
    entityColumn = "accommodationId",
    associateBy = Junction(
      value = DBFacilityToAccommodationRelation::class,
      parentColumn = "accommodationId",
      entityColumn = "facilityId"
    )
  )
  val facilities: List<DBFacility> = emptyList()

)
