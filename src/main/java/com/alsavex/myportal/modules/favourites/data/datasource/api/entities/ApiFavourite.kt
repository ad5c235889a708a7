/*
 * Gson model of one favourite returned by the backend, each field bound to its JSON key through
 * @SerializedName.
 */
package com.alsavex.myportal.modules.favourites.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * imageUrl and description are the only nullable fields, so consumers must handle their absence.
 */
data class ApiFavourite(
    @SerializedName("accommodationId") @Expose
    val accommodationId: Long,
    @SerializedName("publicationCode") @Expose
    val publicationCode: String,
    @SerializedName("name") @Expose
    val name: String,
    @SerializedName("url") @Expose
    val url: String,
    @SerializedName("imageUrl") @Expose
    val imageUrl: String?,
    @SerializedName("description") @Expose
    val description: String?
)
