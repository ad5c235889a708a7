package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * A tip belongs to a country, region or city of one publication and is deleted with it; orderId
 * is unique per place and publication.
 */

/**
 * countryId, cityId and regionId are optional, so a tip can be linked to any place level.
 */
@Entity(
    tableName = Table.EXPERT_TIP,
    foreignKeys = [
        ForeignKey(
            entity = DBRegion::class,
            parentColumns = ["publicationCode", "regionId"],
            childColumns = ["publicationCode", "regionId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = DBCity::class,
            parentColumns = ["publicationCode", "cityId"],
            childColumns = ["publicationCode", "cityId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = DBCountry::class,
            parentColumns = ["publicationCode", "countryId"],
            childColumns = ["publicationCode", "countryId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["orderId", "regionId", "publicationCode"], unique = true),
        Index(value = ["orderId", "cityId", "publicationCode"], unique = true),
        Index(value = ["orderId", "countryId", "publicationCode"], unique = true)
    ]
)
data class DBExpertTip(
    @PrimaryKey(autoGenerate = true)
    val primary: Int = 0,
    val orderId: Long?,
    var countryId: Long? = null,
    var cityId: Long? = null,
    var regionId: Long? = null,
    val publicationCode: String,
    val description: String? = null,
    val image: String? = null,
    val authorPicture: String? = null,
    val authorName: String? = null
)
