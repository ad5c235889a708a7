package com.alsavex.myportal.modules.help.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.help.data.datasource.api.entities.ApiFaq
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

/**
 * Payload of the FAQ question calls (all and top): the questions sit under the "data" key.
 */
data class FaqApiResponse(

    @SerializedName("data")
    @Expose
    val faqs: List<ApiFaq>

) : BasicApiResponse()
