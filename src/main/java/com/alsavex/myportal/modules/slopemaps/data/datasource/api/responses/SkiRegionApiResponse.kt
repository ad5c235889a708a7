/*
 * Holds a decoded API reply in which the JSON "data" field becomes a nullable ski region, on top
 * of what BasicApiResponse itself carries.
 */
package com.alsavex.myportal.modules.slopemaps.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.slopemaps.data.datasource.api.entities.ApiSkiRegion
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

class SkiRegionApiResponse (
    @SerializedName("data")
    @Expose
    val skiRegion: ApiSkiRegion?
): BasicApiResponse()
