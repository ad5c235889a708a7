/*
 * Holds the account verification reply. Gson maps the JSON "data" object into an ApiVerifyAccount,
 * and the class extends BasicApiResponse.
 */
package com.alsavex.myportal.modules.login.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.login.data.datasource.api.entities.ApiVerifyAccount
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

class VerifyAccountApiResponse(
    @Expose
    @SerializedName("data")
    val verifyAccount: ApiVerifyAccount
) : BasicApiResponse()
