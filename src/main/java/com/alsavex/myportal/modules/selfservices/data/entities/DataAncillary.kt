/*
 * Describes one ancillary group by its code; every field except groupCode has a default.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

data class DataAncillary(

    val groupCode: String,
    val level: DataAncillaryLevel? = null,
    val options: List<DataAncillaryOption>? = null,
    val isDurationBased: Boolean = false

)
