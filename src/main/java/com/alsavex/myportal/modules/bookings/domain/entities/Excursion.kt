/*
 * Holds an excursion; only its link and position are non-null.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class Excursion(
    val excursionId: String?,
    val name: String?,
    val description: String?,
    val imageUrl: String?,
    val excursionUrl: String,
    val position: Int,
)
