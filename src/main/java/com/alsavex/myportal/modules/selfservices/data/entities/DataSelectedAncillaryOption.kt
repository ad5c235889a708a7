/*
 * Combines three required string identifiers with an optional list of participant ids that
 * defaults to null.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

data class DataSelectedAncillaryOption(

    val groupCode: String,

    val optionId: String,

    val optionCode: String,

    val participantIds: List<Long>? = null

)
