/*
 * Domain-level user: id, email and the deletable flag are required, and the other fields may be
 * null.
 */
package com.alsavex.myportal.modules.users.domain.entities

import java.util.Date

data class User(
    val id : Long,
    val email : String,
    val title : String?,
    val firstName : String?,
    val lastName : String?,
    val birthDate : Date?,
    val isAccountDeletable : Boolean
)
