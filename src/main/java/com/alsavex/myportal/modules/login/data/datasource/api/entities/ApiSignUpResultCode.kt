/*
 * Sign-up outcomes that Gson reads from the string in each @SerializedName; a string matching none
 * of them deserialises to null.
 */
package com.alsavex.myportal.modules.login.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ApiSignUpResultCode {
  @SerializedName("Success")
  @Expose
  SUCCESS,

  @SerializedName("UserAlreadyExists")
  @Expose
  USER_ALREADY_EXISTS
}
