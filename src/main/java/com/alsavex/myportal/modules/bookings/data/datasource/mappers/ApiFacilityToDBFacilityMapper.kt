/*
 * Builds one database facility row for an accommodation. The constructor's position both orders
 * the row and chooses which entry of the API facilities collection becomes its description.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiFacility
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFacility
import com.welriria.core.classes.Mapper

class ApiFacilityToDBFacilityMapper(
    private val publicationCode: String,
    private val accommodationId: Long,
    private val position: Int
) :
    Mapper<ApiFacility, DBFacility>() {
    override fun map(value: ApiFacility): DBFacility {
        // A null facilityType is stored as an empty string. If facilities is null, the description
        // is null.
        return DBFacility(
            accommodationId = accommodationId,
            publicationCode = publicationCode,
            facilityType = value.facilityType ?: "",
            position = position,
            description = value.facilities?.get(position)
        )
    }
}
