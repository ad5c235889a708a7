/*
 * Turns the age category string stored in the database into a ParticipantAgeCategory by comparing
 * it against each BookingsDataProvider.DBParticipantAgeCategory identifier.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantAgeCategory
import com.welriria.core.classes.Mapper

//region internal classes

class DBParticipantAgeCategoryToParticipantAgeCategoryMapper : Mapper<String?, ParticipantAgeCategory>() {

    //region Mapper functions

    override fun map(value: String?): ParticipantAgeCategory {
        // Matching ignores case and the first match wins, so a value that differs from the ADULT
        // identifier only in letter case still gives ADULT; anything unmatched gives NONE.
        return when {
            value.equals(BookingsDataProvider.DBParticipantAgeCategory.ADULT.identifier, true) -> ParticipantAgeCategory.ADULT
            value.equals(BookingsDataProvider.DBParticipantAgeCategory.CHILD.identifier, true) -> ParticipantAgeCategory.CHILD
            value.equals(BookingsDataProvider.DBParticipantAgeCategory.BABY.identifier, true) -> ParticipantAgeCategory.BABY
            else -> ParticipantAgeCategory.NONE
        }
    }

    //endregion

}

//endregion
