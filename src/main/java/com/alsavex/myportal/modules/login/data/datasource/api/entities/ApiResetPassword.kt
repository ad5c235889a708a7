/*
 * Gson-mapped password reset response holding an optional autoSignInToken, which stays null when
 * the JSON lacks it.
 */
package com.alsavex.myportal.modules.login.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiResetPassword(
  @SerializedName("autoSignInToken") @Expose val autoSignInToken: String? = null,
)
