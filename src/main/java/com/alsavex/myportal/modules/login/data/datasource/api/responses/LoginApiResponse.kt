/*
 * Holds the token data of a login reply, filled by Gson from the snake_case JSON keys; only
 * expires_in is declared nullable, since it may be missing.
 */
package com.alsavex.myportal.modules.login.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginApiResponse(
    @Expose
    @SerializedName("access_token")
    val accessToken: String,
    @Expose
    @SerializedName("expires_in")
    val expiresIn: Int?,
    @Expose
    @SerializedName("token_type")
    val tokenType: String,
    @Expose
    @SerializedName("refresh_token")
    val refreshToken: String
)
