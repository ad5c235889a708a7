/*
 * Chooses which place id an expert tip row uses.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

enum class DBExpertTipType {
    REGION, CITY, COUNTRY
}
