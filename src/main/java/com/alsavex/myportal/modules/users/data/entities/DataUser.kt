/*
 * Holds the same user fields as ApiUser in a data-layer type with no JSON annotations and no
 * defaults, so every value must be passed explicitly.
 */
package com.alsavex.myportal.modules.users.data.entities

import java.util.Date

data class DataUser(
    val id: Long,
    val email: String,
    val title: String?,
    val firstName: String?,
    val lastName: String?,
    val birthDate: Date?,
    val isAccountDeletable: Boolean,
)
