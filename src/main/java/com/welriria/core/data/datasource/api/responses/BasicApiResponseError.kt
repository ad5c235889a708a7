package com.welriria.core.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One error of a failed API answer.
 */
data class BasicApiResponseError(
    @SerializedName("id") @Expose val id: String?,
    @SerializedName("status") @Expose val status: Int,
    @SerializedName("code") @Expose val code: String?,
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("detail") @Expose val detail: String?,
)
