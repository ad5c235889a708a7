/*
 * Gson model of a response body carrying only a boolean success flag.
 */
package com.welriria.core.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiSuccess(
    @SerializedName("success") @Expose val success: Boolean
)
