package com.welriria.packages.search.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse
import com.welriria.packages.search.data.datasource.api.entities.ApiSearch

/**
 * Response of the packages search: the summary with its total and filters sits under the "data"
 * key.
 */
data class SearchApiResponse(
    @SerializedName("data") @Expose val search: ApiSearch
) : BasicApiResponse()
