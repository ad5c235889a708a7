/*
 * Copies a stored expert tip field by field into the domain ExpertTip, and is shared by the city
 * and country mappers for their tip lists.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.ExpertTip
import com.alsavex.myportal.modules.data.datasource.db.entities.DBExpertTip
import com.welriria.core.classes.Mapper

class DBExpertTipToExpertTipMapper : Mapper<DBExpertTip, ExpertTip>() {
    override fun map(value: DBExpertTip): ExpertTip {
        return ExpertTip(
            orderId = value.orderId,
            description = value.description,
            image = value.image,
            authorPicture = value.authorPicture,
            authorName = value.authorName
        )
    }
}
