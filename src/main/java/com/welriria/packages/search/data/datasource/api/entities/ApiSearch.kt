/*
 * Gson model of a search response body: the total package count and the available filters, each
 * null when absent.
 */
package com.welriria.packages.search.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiSearch(
    @Expose @SerializedName("totalPackageCount") val total: Int?,
    @Expose @SerializedName("filters") val filters: List<ApiSearchFilter>?
)
