package com.welriria.core.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.entities.ApiSuccess

/**
 * Answer of the endpoints that only report whether the operation succeeded.
 */
data class SuccessApiResponse(
    @SerializedName("data") @Expose val successResponse: ApiSuccess
) : BasicApiResponse()
