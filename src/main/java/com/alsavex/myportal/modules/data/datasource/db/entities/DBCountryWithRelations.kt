/*
 * Loads a country with its images and expert tips as one Room result.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Both relations match on countryId alone, without publicationCode.
 */
class DBCountryWithRelations(
    @Embedded val country: DBCountry,
    @Relation(
        parentColumn = "countryId",
        entityColumn = "countryId"
    )
    val images: List<DBCountryImage>,
    @Relation(
        parentColumn = "countryId",
        entityColumn = "countryId"
    )
    val expertTips: List<DBExpertTip>
)
