/*
 * Gson-mapped sign-up body; unlike the other requests here, its JSON keys "Email" and "Password"
 * are capitalised.
 */
package com.alsavex.myportal.modules.login.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiSignUpRequest(

  @SerializedName("Email")
  @Expose
  val email: String,

  @SerializedName("Password")
  @Expose
  val password: String
)
