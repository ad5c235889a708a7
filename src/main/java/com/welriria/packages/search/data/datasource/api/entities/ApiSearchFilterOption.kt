/*
 * Gson model of one filter value. Only value is declared non-null; caption, count, isSelected and
 * metadata may be absent.
 */
package com.welriria.packages.search.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiSearchFilterOption(
    @Expose @SerializedName("isSelected") val isSelected: Boolean?,
    @Expose @SerializedName("value") val value: String,
    @Expose @SerializedName("caption") val caption: String?,
    @Expose @SerializedName("count") val count: Int?,
    @Expose @SerializedName("metadata") val metadata: List<String>?
)
