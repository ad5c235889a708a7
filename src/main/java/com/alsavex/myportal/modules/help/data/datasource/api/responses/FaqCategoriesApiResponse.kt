package com.alsavex.myportal.modules.help.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.help.data.datasource.api.entities.ApiFaqCategory
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

/**
 * Payload of the FAQ categories call: the categories sit under the "data" key; null when the body
 * carries none.
 */
data class FaqCategoriesApiResponse(

    @SerializedName("data")
    @Expose
    val categories: List<ApiFaqCategory>?

) : BasicApiResponse()
