/*
 * Gson-mapped body for a logout request, carrying installation, notification and application
 * identifiers plus the platform, each under a JSON key matching its property name.
 */
package com.alsavex.myportal.modules.login.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiLogoutRequest(
  @SerializedName("installationId") @Expose val installationId: String,
  @SerializedName("notificationId") @Expose val notificationId: String,
  @SerializedName("applicationId") @Expose val applicationId: String,
  @SerializedName("platform") @Expose val platform: String,
)
