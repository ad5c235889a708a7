package com.alsavex.myportal.modules.data.datasource.db.entities

/**
                            Stores cross-section between service and passenger
**/
data class DBServiceParticipant (
    val bookingNumber: Long,
    val serviceId: Long,
    val serviceType: String,
    var participantId: Long,
)
