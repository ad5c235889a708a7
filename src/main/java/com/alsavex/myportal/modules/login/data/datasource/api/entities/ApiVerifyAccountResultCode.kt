/*
 * Verification outcomes that Gson reads from the "Success" and "VerifiedUser" strings; the second
 * maps to USER_ALREADY_VERIFIED.
 */
package com.alsavex.myportal.modules.login.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ApiVerifyAccountResultCode {
  @SerializedName("Success")
  @Expose
  SUCCESS,

  @SerializedName("VerifiedUser")
  @Expose
  USER_ALREADY_VERIFIED
}
