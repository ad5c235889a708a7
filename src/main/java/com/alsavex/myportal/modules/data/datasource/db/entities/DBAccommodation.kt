/*
 * Room row for an accommodation, keyed by accommodation id together with publication code, so one
 * accommodation can be stored once per publication; every descriptive field is nullable and
 * defaults to null.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

@Entity(
    tableName = Table.ACCOMMODATION,
    primaryKeys = ["accommodationId", "publicationCode"]
)
data class DBAccommodation(
    val accommodationId: Long,
    val publicationCode: String,
    val name: String? = null,
    val description: String? = null,
    val cityId: Long? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val zipCode: String? = null,
    val userRating: Double? = null,
    val numReviews: Int? = null,
)
