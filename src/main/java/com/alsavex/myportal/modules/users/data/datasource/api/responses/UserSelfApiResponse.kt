/*
 * Wraps the API's reply for the user's own record, taking the user from the JSON "data" key; the
 * rest of the reply's shape comes from BasicApiResponse.
 */
package com.alsavex.myportal.modules.users.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.users.data.datasource.api.entities.ApiUser
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class UserSelfApiResponse(
    @SerializedName("data") @Expose val user: ApiUser
) : BasicApiResponse()
