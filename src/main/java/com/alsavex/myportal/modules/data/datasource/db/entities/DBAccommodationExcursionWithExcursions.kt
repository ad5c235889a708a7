/*
 * Room result pairing an accommodation excursion with all excursions sharing its booking number,
 * regardless of accommodation id.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Relation

class DBAccommodationExcursionWithExcursions(
    @Embedded val accommodationExcursion: DBAccommodationExcursion,
    @Relation(
        parentColumn = "bookingNumber",
        entityColumn = "bookingNumber"
    )
    val excursions: List<DBExcursion>
)
