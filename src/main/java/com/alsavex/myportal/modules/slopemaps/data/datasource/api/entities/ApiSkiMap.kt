package com.alsavex.myportal.modules.slopemaps.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One slope map of a ski region: its name and the URL of the map image.
 */
data class ApiSkiMap(
    @SerializedName("regionName") @Expose val regionName: String? = null,
    @SerializedName("mapUrl") @Expose val mapUrl: String? = null,
)
