package com.alsavex.myportal.modules.login.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the verification token from the e-mail link is sent.
 */
data class ApiVerifyAccountRequest(
  @SerializedName("token") @Expose val token: String,
)
