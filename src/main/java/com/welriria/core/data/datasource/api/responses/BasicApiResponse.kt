package com.welriria.core.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields every API answer may carry; on failure they describe what went wrong.
 */
open class BasicApiResponse(
    @SerializedName("errorMessage") @Expose val errorMessage: String? = null,
    @SerializedName("errors") @Expose val errors: List<BasicApiResponseError>? = null,
)
