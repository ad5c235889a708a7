/*
 * Has the same optionId, participantIds and nullable dates as DataSetAncillaryRequest, but no
 * date, type or quantity.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

import java.util.Date

data class DataSetAncillaryRequestOldAncillary(

    val optionId: String,

    val participantIds: List<Long>,

    val startDate: Date?,

    val endDate: Date?

)
