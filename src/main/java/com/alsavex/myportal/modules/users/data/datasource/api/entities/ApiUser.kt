/*
 * Describes one user as Gson reads it from JSON or writes it back. Each property's JSON key comes
 * from @SerializedName, and @Expose marks it for Gson setups that only handle exposed fields.
 */
package com.alsavex.myportal.modules.users.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only id and email have no default. The other fields fall back to null or false when the object
 * is built in Kotlin code.
 */
data class ApiUser(
    @SerializedName("id") @Expose val id: Long,
    @SerializedName("email") @Expose val email: String,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("firstName") @Expose val firstName: String? = null,
    @SerializedName("lastName") @Expose val lastName: String? = null,
    @SerializedName("birthDate") @Expose val birthDate: Date? = null,
    @SerializedName("isAccountDeletable") @Expose val isAccountDeletable: Boolean = false,
)
