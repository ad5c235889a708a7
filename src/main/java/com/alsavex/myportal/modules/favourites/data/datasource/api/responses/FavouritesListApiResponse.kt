/*
 * Holds a favourites list response whose JSON field "data" Gson reads into favourites, on top of
 * the shared base API response type.
 */
package com.alsavex.myportal.modules.favourites.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.favourites.data.datasource.api.entities.ApiFavourite
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class FavouritesListApiResponse(
    @SerializedName("data")
    @Expose
    val favourites: List<ApiFavourite>
) : BasicApiResponse()
