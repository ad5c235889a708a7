/*
 * Gson envelope for the licenses response, where the JSON array under key "data" is read into the
 * licenses list.
 */
package com.alsavex.myportal.modules.about.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.about.data.datasource.api.entities.ApiLibraryLicense

data class LibrariesLicensesApiResponse(
    @SerializedName("data")
    @Expose
    val licenses: List<ApiLibraryLicense>,
)
