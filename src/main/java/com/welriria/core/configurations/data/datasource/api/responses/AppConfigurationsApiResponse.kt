package com.welriria.core.configurations.data.datasource.api.responses

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

/**
 * Body of the configurations call: one key/value object per publication code under "data".
 */
data class AppConfigurationsApiResponse(
    @SerializedName("data") @Expose val appConfigurations: List<Map<String, JsonElement>>
) : BasicApiResponse()
