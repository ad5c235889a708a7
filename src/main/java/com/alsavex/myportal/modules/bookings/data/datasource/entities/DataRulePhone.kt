/*
 * Optional phone type, prefix and number; every field defaults to null.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.entities

data class DataRulePhone(
    val type: String? = null,
    val prefix: String? = null,
    val number: String? = null
)
