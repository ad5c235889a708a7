package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Tips belong to an order through orderId matching bookingNumber, and a deleted order removes its
 * tips; only one tip per order and publicationCode fits the key.
 */
@Entity(
    tableName = "expert_tips",
    primaryKeys = ["orderId", "publicationCode"],
    foreignKeys = [
        ForeignKey(
            entity = DBOrder::class,
            parentColumns = arrayOf("bookingNumber"),
            childColumns = arrayOf("orderId"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["orderId"]),
        Index(value = ["regionId"]),
        Index(value = ["cityId"]),
        Index(value = ["countryId"]),
        Index(value = ["publicationCode"])
    ]
)

/**
 * countryId, cityId and regionId are optional and indexed so a tip can be linked to any place
 * level.
 */
data class DBExpertTip(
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
