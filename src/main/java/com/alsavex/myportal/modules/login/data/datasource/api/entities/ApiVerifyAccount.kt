/*
 * Gson-mapped account verification response pairing a result code, read from the "code" key, with
 * an autoSignInToken.
 */
package com.alsavex.myportal.modules.login.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiVerifyAccount(

  @SerializedName("code")
  @Expose
  val resultCode: ApiVerifyAccountResultCode? = null,

  @SerializedName("autoSignInToken")
  @Expose
  val autoSignInToken: String
)
