/*
 * Holds the sign-up reply. Gson reads its "data" object into an ApiSignUp, and the class extends
 * BasicApiResponse.
 */
package com.alsavex.myportal.modules.login.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.login.data.datasource.api.entities.ApiSignUp
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

class SignUpApiResponse(
    @Expose
    @SerializedName("data")
    val signUp: ApiSignUp
) : BasicApiResponse()
