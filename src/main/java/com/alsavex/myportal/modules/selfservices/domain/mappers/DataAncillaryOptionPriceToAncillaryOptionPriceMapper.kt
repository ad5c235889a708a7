/*
 * Converts one per-participant price from the data layer into the domain form. The amount goes
 * through DataPriceToPriceMapper, and a missing participant list becomes an empty list, so the
 * result always has a non-null participantIds.
 */
package com.alsavex.myportal.modules.selfservices.domain.mappers

import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryOptionPrice
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerParticipantOptionPrice
import com.welriria.core.classes.Mapper

class DataAncillaryOptionPriceToAncillaryOptionPriceMapper : Mapper<DataAncillaryOptionPrice, AncillaryPerParticipantOptionPrice>() {
    override fun map(value: DataAncillaryOptionPrice): AncillaryPerParticipantOptionPrice =
        AncillaryPerParticipantOptionPrice(
            price = DataPriceToPriceMapper().map(value.price),
            participantIds = value.participantIds ?: listOf()
        )
}
