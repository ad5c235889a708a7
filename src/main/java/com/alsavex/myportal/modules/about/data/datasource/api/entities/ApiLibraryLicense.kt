/*
 * Gson model for one library license entry, with JSON keys "name" and "desc" filling its two
 * fields.
 */
package com.alsavex.myportal.modules.about.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiLibraryLicense(
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("desc")
    @Expose
    val desc: String,
)
