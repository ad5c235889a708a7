/*
 * Holds a numeric amount together with an optional currency symbol and code.
 */
package com.alsavex.myportal.modules.selfservices.domain.entities

data class Price(
    val amount: Double,
    val symbol: String?,
    val code: String?
)
