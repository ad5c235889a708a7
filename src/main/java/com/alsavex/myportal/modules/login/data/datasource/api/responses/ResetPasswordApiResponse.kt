/*
 * Holds the reset-password reply. Gson maps the JSON "data" object into an ApiResetPassword, and
 * the class extends BasicApiResponse like the other replies.
 */
package com.alsavex.myportal.modules.login.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.login.data.datasource.api.entities.ApiResetPassword
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

class ResetPasswordApiResponse(
    @Expose
    @SerializedName("data")
    val resetPassword: ApiResetPassword
) : BasicApiResponse()
