/*
 * Holds one expert tip as Gson reads it from JSON: its text, an image, and the author's name and
 * picture.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "order" key is mapped onto orderId, and every field defaults to null.
 */
data class ApiExpertTip(
        @Expose @SerializedName("order") val orderId: Long? = null,
        @Expose @SerializedName("description") val description: String? = null,
        @Expose @SerializedName("image") val image: String? = null,
        @Expose @SerializedName("authorPicture") val authorPicture: String? = null,
        @Expose @SerializedName("authorName") val authorName: String? = null
)
