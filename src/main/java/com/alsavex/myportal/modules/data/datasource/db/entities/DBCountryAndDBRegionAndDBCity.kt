/*
 * Embeds an optional country, region and city, each with its relations, into one Room query row.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded

data class DBCountryAndDBRegionAndDBCity(
    @Embedded
    val country: DBCountryWithRelations? = null,

    @Embedded
    val region: DBRegionWithRelations? = null,

    @Embedded
    val city: DBCityWithRelations? = null
)
