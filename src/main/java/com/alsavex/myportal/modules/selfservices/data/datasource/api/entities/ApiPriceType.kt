/*
 * Gson enum for a price kind, read and written as the JSON strings "Absolute" or "Percentage".
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ApiPriceType {
    @Expose
    @SerializedName("Absolute")
    ABSOLUTE,

    @Expose
    @SerializedName("Percentage")
    PERCENTAGE
}
