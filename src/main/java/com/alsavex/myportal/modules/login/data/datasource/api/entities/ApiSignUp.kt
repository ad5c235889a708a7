/*
 * Gson-mapped sign-up response whose resultCode is null when absent or when it matches no
 * ApiSignUpResultCode constant.
 */
package com.alsavex.myportal.modules.login.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiSignUp(
  @SerializedName("resultCode") @Expose val resultCode: ApiSignUpResultCode? = null,
)
