/*
 * Gson-mapped password reset body, sending the new password under the "newPassword" key.
 */
package com.alsavex.myportal.modules.login.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiResetPasswordRequest(
  @SerializedName("newPassword") @Expose val newPassword: String,
)
