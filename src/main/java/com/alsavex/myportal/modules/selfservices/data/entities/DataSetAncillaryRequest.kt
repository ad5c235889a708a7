/*
 * Carries an operation type (ADD or SWAP), an option id, participant ids and a quantity. The start
 * date, end date and oldAncillary may be null, and no field has a default.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

import java.util.Date

data class DataSetAncillaryRequest(

    val date: Date,

    val operationType: DataSetAncillaryRequestOperationType,

    val optionId: String,

    val participantIds: List<Long>,

    val startDate: Date?,

    val endDate: Date?,

    val quantity: Int,

    val oldAncillary: DataSetAncillaryRequestOldAncillary?

)
